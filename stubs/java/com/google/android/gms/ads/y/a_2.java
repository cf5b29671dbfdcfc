// Stand-in for the Google Mobile Ads SDK's interstitial: it shows at once and is closed at once, or fails to show when a test sets o.showFails.
package com.google.android.gms.ads.y;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.o;

public class a_2
{
    private k callback;

    public static void a( Context context, String adUnit, f_2 request, b_2 loadCallback )
    {
        l error = request.send( adUnit );
        // Calls back before returning; the SDK loads asynchronously.
        if (error != null) loadCallback.a( error );
        else loadCallback.b( new a_2() );
    }

    public void b( k callback )
    {
        this.callback = callback;
    }

    public void d( Activity activity )
    {
        if (o.showFails)
        {
            callback.c( new com.google.android.gms.ads.a_2( 0, "Ad failed to show." ) );
            return;
        }
        System.out.println( "Ads: interstitial shown and closed" );
        callback.e();
        // Dismissed right after shown; the SDK waits for the user.
        callback.b();
    }
}
