// Stand-in for the Flurry analytics and push SDK: prints what it is told, and keeps the messaging
// listener that the app registers so that a tapped message can be handed to it.
package com.flurry.android;

import android.content.Context;

import com.flurry.android.marketing.FlurryMarketingModule;
import com.flurry.android.marketing.FlurryMarketingOptions;
import com.flurry.android.marketing.messaging.FlurryMessagingListener;

import java.util.Map;

public class FlurryAgent
{
    public static FlurryMessagingListener messagingListener;

    public static class Builder
    {
        private FlurryMarketingModule module;

        public Builder withModule( FlurryMarketingModule module )
        {
            this.module = module;
            return this;
        }

        /**
         * This and the next four setters ignore their argument, where Flurry's builder applies it.
         */
        public Builder withDataSaleOptOut( boolean optOut )
        {
            return this;
        }

        public Builder withCaptureUncaughtExceptions( boolean capture )
        {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics( boolean include )
        {
            return this;
        }

        public Builder withLogLevel( int level )
        {
            return this;
        }

        public Builder withPerformanceMetrics( int metrics )
        {
            return this;
        }

        public void build( Context context, String apiKey )
        {
            System.out.println( "Analytics: started with key " + apiKey );
            // Needs withModule first, or module is null here; Flurry builds without modules.
            FlurryMarketingOptions options = module.options;
            messagingListener = options.listener;
            System.out.println( "Push: channel " + options.channelId + ", icon " + context.getResources().getResourceName( options.iconId ) );
        }
    }

    public static void onStartSession( Context context )
    {
        System.out.println( "Analytics: session start" );
    }

    public static void onEndSession( Context context )
    {
        System.out.println( "Analytics: session end" );
    }

    public static void logEvent( String name, Map<String, String> params )
    {
        System.out.println( "Analytics: event " + name + " " + params );
    }
}
