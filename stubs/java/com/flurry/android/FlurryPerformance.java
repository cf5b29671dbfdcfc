// Stand-in for the Flurry SDK's performance metrics flags.
package com.flurry.android;

public class FlurryPerformance
{
    public static final int ALL = 3;
}
