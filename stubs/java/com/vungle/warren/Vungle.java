// Stand-in for the Vungle SDK's consent values.
package com.vungle.warren;

public class Vungle
{
    /**
     * Only OPTED_IN here, while the Vungle SDK's Consent also has OPTED_OUT.
     */
    public enum Consent
    {
        OPTED_IN
    }
}
