// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback.
package com.google.android.gms.ads.b0;

import com.google.android.gms.ads.l;

public abstract class c_2
{
    public abstract void a( l adError );

    public abstract void b( b_2 rewardedAd );
}
