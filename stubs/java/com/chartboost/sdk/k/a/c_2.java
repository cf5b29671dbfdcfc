// Stand-in for the Chartboost SDK's GDPR consent.
package com.chartboost.sdk.k.a;

public class c_2
{
    public enum a_2
    {
        NON_BEHAVIORAL
    }

    private final a_2 value;

    public c_2( a_2 value )
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return "GDPR " + value;
    }
}
