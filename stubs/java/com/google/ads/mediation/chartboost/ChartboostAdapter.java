// Stand-in for the Chartboost mediation adapter and its extras builder.
package com.google.ads.mediation.chartboost;

import android.os.Bundle;

public class ChartboostAdapter
{
    public static class d_2
    {
        private final Bundle extras = new Bundle();

        public d_2 b( com.chartboost.sdk.b_2.a_2 framework, String version )
        {
            extras.putString( "framework", framework + " " + version );
            return this;
        }

        public Bundle a()
        {
            return extras;
        }
    }
}
