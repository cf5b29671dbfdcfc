// Stand-in for the AdColony mediation extras builder: whether a popup shows before and after an ad.
package com.jirbo.adcolony;

import android.os.Bundle;

public class c_2
{
    private static final Bundle extras = new Bundle();

    public static void c( boolean show )
    {
        extras.putBoolean( "show_pre_popup", show );
    }

    public static void b( boolean show )
    {
        extras.putBoolean( "show_post_popup", show );
    }

    /**
     * Always returns the one static Bundle, so later setter calls change Bundles already handed
     * out, while AdColony's builder makes a new one each call.
     */
    public static Bundle a()
    {
        return extras;
    }
}
