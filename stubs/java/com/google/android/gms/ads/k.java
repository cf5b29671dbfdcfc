// Stand-in for the Google Mobile Ads SDK's full-screen callback.
package com.google.android.gms.ads;

public abstract class k
{
    // dismissed
    public void b()
    {
    }

    // failed to show
    public void c( a_2 adError )
    {
    }

    // showed
    public void e()
    {
    }
}
