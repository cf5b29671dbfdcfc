// Stand-in for the Google Mobile Ads SDK's rewarded ad: it shows at once, rewards, and is closed, or fails to show when a test sets o.showFails.
package com.google.android.gms.ads.b0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.o;

public class b_2
{
    public interface RewardListener
    {
        void a( Object rewardItem );
    }

    private k callback;

    public static void a( Context context, String adUnit, f_2 request, c_2 loadCallback )
    {
        l error = request.send( adUnit );
        // Calls back before returning; the SDK loads asynchronously.
        if (error != null) loadCallback.a( error );
        else loadCallback.b( new b_2() );
    }

    public void b( k callback )
    {
        this.callback = callback;
    }

    public void c( Activity activity, RewardListener rewardListener )
    {
        if (o.showFails)
        {
            callback.c( new com.google.android.gms.ads.a_2( 0, "Ad failed to show." ) );
            return;
        }
        System.out.println( "Ads: rewarded video shown, watched and closed" );
        callback.e();
        // Passes null; the SDK gives a reward item.
        rewardListener.a( null );
        callback.b();
    }
}
