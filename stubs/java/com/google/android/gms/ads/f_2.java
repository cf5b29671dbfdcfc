// Stand-in for the Google Mobile Ads SDK's ad request: the extras of each mediation network.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class f_2
{
    private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

    public static class a_2
    {
        private final f_2 request = new f_2();

        public a_2 b( Class<?> adapter, Bundle networkExtras )
        {
            request.extras.put( adapter, networkExtras );
            return this;
        }

        public f_2 c()
        {
            return request;
        }
    }

    // prints the request as it would be sent; null when it fills, else the error
    public l send( String adUnit )
    {
        System.out.println( "Ads: request " + adUnit );
        for (Map.Entry<Class<?>, Bundle> entry : extras.entrySet())
        {
            System.out.println( "Ads:   " + entry.getKey().getSimpleName() + " " + entry.getValue() );
        }
        // Fill depends only on o.noFill here; the SDK asks the ad server.
        return o.noFill ? new l( 3, "No fill." ) : null;
    }
}
