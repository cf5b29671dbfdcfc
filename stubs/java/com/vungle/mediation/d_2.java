// Stand-in for the Vungle mediation extras builder.
package com.vungle.mediation;

import android.os.Bundle;

public class d_2
{
    private final Bundle extras = new Bundle();

    /**
     * Joins the placements into one string and throws on a null array, while Vungle's builder
     * stores the array itself.
     */
    public d_2( String[] placements )
    {
        extras.putString( "placements", String.join( ",", placements ) );
    }

    public Bundle b()
    {
        return extras;
    }
}
