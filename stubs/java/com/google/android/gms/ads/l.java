// Stand-in for the Google Mobile Ads SDK's load error.
package com.google.android.gms.ads;

public class l extends a_2
{
    public l( int code, String message )
    {
        super( code, message );
    }
}
