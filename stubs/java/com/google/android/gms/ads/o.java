// Stand-in for the Google Mobile Ads SDK's entry point. Loads fill and shows it, unless a test's own call sets noFill or showFails.
package com.google.android.gms.ads;

import android.content.Context;

public class o
{
    public interface InitializationListener
    {
        void a( Object initializationStatus );
    }

    public static boolean noFill;
    public static boolean showFails;

    public static void a( Context context, InitializationListener listener )
    {
        System.out.println( "Ads: SDK initialised" );
        // Null status, at once; the SDK reports real status later.
        listener.a( null );
    }
}
