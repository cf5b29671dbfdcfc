// Stand-in for the AdColony SDK's app options: prints the consent it is given.
package com.adcolony.sdk;

public class g
{
    // privacy framework required
    public g s( String framework, boolean required )
    {
        // Prints rather than stores, unlike AdColony's app options.
        System.out.println( "Consent: AdColony " + framework + " required " + required );
        return this;
    }

    // privacy consent
    public g r( String framework, String consent )
    {
        System.out.println( "Consent: AdColony " + framework + " consent " + consent );
        return this;
    }
}
