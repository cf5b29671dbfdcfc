// Stand-in for the Play Store billing library's purchase: only the product id is asked for.
package com.android.billingclient.api;

public class Purchase
{
    private final String sku;

    /**
     * Takes just the id, where Play Billing's Purchase parses order JSON.
     */
    public Purchase( String sku )
    {
        this.sku = sku;
    }

    // the product id
    public String e()
    {
        return sku;
    }
}
