// Stand-in for the Play Store billing library's product details, made from a line of stubs/catalogue.tsv.
package com.android.billingclient.api;

public class SkuDetails
{
    private final String[] fields;

    /**
     * Keeps the split line as is; Play Billing's parses product JSON.
     */
    SkuDetails( String[] fields )
    {
        this.fields = fields;
    }

    // the product id
    public String e()
    {
        return fields[0];
    }

    // the title
    public String f()
    {
        return fields[1];
    }

    // the description
    public String a()
    {
        return fields[2];
    }

    // the price as shown
    public String c()
    {
        return fields[3];
    }

    // the currency code
    public String d()
    {
        return fields[4];
    }
}
