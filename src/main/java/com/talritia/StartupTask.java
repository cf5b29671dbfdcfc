/*
 * Creates the app's notification channel on Android 8.0 and later, using the id kept by GlobalApp
 * and the app name as the name users see.
 */
package com.talritia;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.talritia.ppdefenders.google.R;

public class StartupTask
{
    public void run(Activity activity)
    {
        // Notification channels only exist from API 26, so on older versions there is nothing to
        // create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        String channelId = ((GlobalApp) activity.getApplication()).notificationChannelId;
        NotificationManager nm = activity.getSystemService( NotificationManager.class );
        if (nm.getNotificationChannel( channelId ) == null)
        {
            nm.createNotificationChannel( new NotificationChannel( channelId, activity.getString( R.string.app_name ), NotificationManager.IMPORTANCE_DEFAULT ) );
        }
    }
}
