// Stand-in for the Flurry SDK's push module: it carries the push options to FlurryAgent.
package com.flurry.android.marketing;

public class FlurryMarketingModule
{
    public final FlurryMarketingOptions options;

    public FlurryMarketingModule( FlurryMarketingOptions options )
    {
        this.options = options;
    }
}
