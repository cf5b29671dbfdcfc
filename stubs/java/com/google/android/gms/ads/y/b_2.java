// Stand-in for the Google Mobile Ads SDK's interstitial load callback.
package com.google.android.gms.ads.y;

import com.google.android.gms.ads.l;

/**
 * Both callbacks are abstract here, while the SDK's load callback has empty defaults.
 */
public abstract class b_2
{
    public abstract void a( l adError );

    public abstract void b( a_2 interstitialAd );
}
