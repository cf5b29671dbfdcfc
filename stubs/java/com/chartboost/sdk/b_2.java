// Stand-in for the Chartboost SDK: prints the consent it is given.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.k.a.c_2;

public class b_2
{
    public enum a_2
    {
        CBFrameworkOther
    }

    public static void a( Context context, c_2 consent )
    {
        // Prints only; Chartboost would store the consent.
        System.out.println( "Consent: Chartboost " + consent );
    }
}
