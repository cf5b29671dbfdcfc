// Stand-in for the Flurry SDK's push options.
package com.flurry.android.marketing;

import com.flurry.android.marketing.messaging.FlurryMessagingListener;

public class FlurryMarketingOptions
{
    public String channelId;
    public int iconId;
    public FlurryMessagingListener listener;

    public static class Builder
    {
        private final FlurryMarketingOptions options = new FlurryMarketingOptions();

        public Builder setupMessagingWithAutoIntegration()
        {
            // Changes nothing here; Flurry's builder switches on automatic push handling.
            return this;
        }

        public Builder withDefaultNotificationChannelId( String channelId )
        {
            options.channelId = channelId;
            return this;
        }

        public Builder withDefaultNotificationIconResourceId( int iconId )
        {
            options.iconId = iconId;
            return this;
        }

        public Builder withFlurryMessagingListener( FlurryMessagingListener listener )
        {
            options.listener = listener;
            return this;
        }

        public FlurryMarketingOptions build()
        {
            return options;
        }
    }
}
