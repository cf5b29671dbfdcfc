/*
 * Application subclass that installs MultiDex, starts Flurry analytics with its marketing
 * messaging module, and handles taps on push notifications. attachBaseContext installs MultiDex
 * before onCreate runs, so the setup code can load classes from secondary dex files. When a
 * notification is tapped, the first link-like token in its body is opened in a new task and all
 * notifications are cleared.
 */
package com.talritia;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.flurry.android.marketing.FlurryMarketingModule;
import com.flurry.android.marketing.FlurryMarketingOptions;
import com.flurry.android.marketing.messaging.FlurryMessagingListener;
import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.talritia.ppdefenders.google.R;
import com.google.firebase.messaging.RemoteMessage;

public class GlobalApp extends Application implements FlurryMessagingListener
{
    /**
     * True on API 21 and later, where the notification drawable is used. Older versions fall back
     * to the launcher icon.
     */
    private static final boolean USE_NOTIFICATION_CHANNELS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * Passed to Flurry as the default channel id for notifications it posts.
     */
    String notificationChannelId = "MaoMaoPushes";

    private int getNotificationIconResId()
    {
        return USE_NOTIFICATION_CHANNELS ? R.drawable.notification : R.mipmap.ic_launcher;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext( base );
        MultiDex.install( this );
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        FlurryMarketingOptions flurryMarketingOptions = new FlurryMarketingOptions.Builder()
                .setupMessagingWithAutoIntegration()
                .withDefaultNotificationChannelId( this.notificationChannelId )
                .withDefaultNotificationIconResourceId( getNotificationIconResId() )
                .withFlurryMessagingListener( this )
                .build();

        FlurryMarketingModule flurryMarketingModule = new FlurryMarketingModule( flurryMarketingOptions );

        // The session and crash capture configured here are what FullActivity's onStart and onStop
        // calls rely on.
        new FlurryAgent.Builder()
                .withModule(flurryMarketingModule)
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, getString( R.string.flurry_id ));
    }

    @Override
    public boolean onNotificationReceived(FlurryMessage flurryMessage)
    {
        return false;
    }

    @Override
    public void onNonFlurryNotificationReceived(Object notificationPayload)
    {
        if (notificationPayload instanceof RemoteMessage)
        {
            RemoteMessage remoteMessage = (RemoteMessage) notificationPayload;
        }
    }

    @Override
    public boolean onNotificationClicked(FlurryMessage flurryMessage)
    {
        String msg = flurryMessage.getBody();

        System.out.println( "AZA onNotificationClicked " + msg );

        String url = null;

        if ( msg.contains( "https:" ) || msg.contains( "market:" ) || msg.contains( "http:" )   )
        {
            int i0 = 0;
            if (msg.contains( "https:" ) ) i0 = msg.indexOf( "https:" );
            if (msg.contains( "market:" ) ) i0 = msg.indexOf( "market:" );
            if (msg.contains( "http:" ) ) i0 = msg.indexOf( "http:" );

            int i1 = msg.indexOf( " ", i0 );

            // With no space after the match, the URL runs to the end of the body.
            if (i1 < 0) i1 = msg.length();

            url = msg.substring(i0, i1);
        }

        if (url != null)
        {
            Intent intent = new Intent( Intent.ACTION_VIEW );
            intent.setData( Uri.parse( url ) );
            // NEW_TASK is required because the activity is started from an Application context
            // rather than an Activity.
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            startActivity(intent);

            NotificationManager nm = (NotificationManager)getSystemService( NOTIFICATION_SERVICE);
            nm.cancelAll();

            // True only when a URL was found and opened; every other body returns false.
            return true;
        }

        return false;
    }

    @Override
    public void onNotificationCancelled(FlurryMessage flurryMessage)
    {

    }

    @Override
    public void onTokenRefresh(String s)
    {

    }
}
