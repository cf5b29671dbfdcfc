// Stand-in for the Play Store billing library's result: a response code and a message.
package com.android.billingclient.api;

public class g
{
    private final int code;
    private final String message;

    g( int code, String message )
    {
        this.code = code;
        this.message = message;
    }

    // the message
    public String a()
    {
        return message;
    }

    // the response code, one of BillingClient's
    public int b()
    {
        return code;
    }
}
