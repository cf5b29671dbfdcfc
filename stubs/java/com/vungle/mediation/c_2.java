// Stand-in for the Vungle mediation consent: prints the consent it is given.
package com.vungle.mediation;

import com.vungle.warren.Vungle;

public class c_2
{
    /**
     * Only prints, while the real mediation helper hands the consent status and version to the
     * Vungle SDK.
     */
    public static void c( Vungle.Consent consent, String version )
    {
        System.out.println( "Consent: Vungle " + consent + " " + version );
    }
}
