// Stand-in for the Flurry SDK's push listener.
package com.flurry.android.marketing.messaging;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;

public interface FlurryMessagingListener
{
    boolean onNotificationReceived( FlurryMessage flurryMessage );

    void onNonFlurryNotificationReceived( Object notificationPayload );

    boolean onNotificationClicked( FlurryMessage flurryMessage );

    void onNotificationCancelled( FlurryMessage flurryMessage );

    void onTokenRefresh( String token );
}
