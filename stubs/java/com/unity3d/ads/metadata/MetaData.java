// Stand-in for the Unity Ads SDK's metadata: prints what is committed.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData
{
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * The context is ignored here, while Unity Ads keeps it to store committed values.
     */
    public MetaData( Context context )
    {
    }

    public void set( String key, Object value )
    {
        values.put( key, value );
    }

    /**
     * Only prints the values, while Unity Ads stores them for its SDK to read.
     */
    public void commit()
    {
        System.out.println( "Consent: Unity Ads " + values );
    }
}
