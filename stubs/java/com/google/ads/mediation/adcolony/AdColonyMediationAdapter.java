// Stand-in for the AdColony mediation adapter's shared app options.
package com.google.ads.mediation.adcolony;

import com.adcolony.sdk.g;

public class AdColonyMediationAdapter
{
    private static final g appOptions = new g();

    public static g getAppOptions()
    {
        return appOptions;
    }
}
