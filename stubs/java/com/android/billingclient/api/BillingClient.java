// Stand-in for the Play Store's billing client. It answers from stubs/catalogue.tsv (ids it does not
// list come back missing), keeps what is owned, and answers every purchase unpaid (the user cancelled)
// unless a test's own call sets pays.
package com.android.billingclient.api;

import android.app.Activity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient
{
    public static final int SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, ITEM_UNAVAILABLE = 4, ITEM_ALREADY_OWNED = 7;

    public static final Map<String, SkuDetails> catalogue = new LinkedHashMap<>();
    public static final Set<String> owned = new HashSet<>();
    public static boolean pays;

    private boolean connected;

    static
    {
        try
        {
            for (String line : Files.readAllLines( Paths.get( "stubs/catalogue.tsv" ) ))
            {
                String[] fields = line.split( "\t" );
                catalogue.put( fields[0], new SkuDetails( fields ) );
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException( e );
        }
    }

    /**
     * Connects at once and answers OK, where Play Billing connects asynchronously and reports to a
     * listener.
     */
    public g startConnection()
    {
        connected = true;
        return new g( OK, "connected" );
    }

    public List<SkuDetails> querySkuDetails( List<String> skus )
    {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus)
        {
            if (catalogue.containsKey( sku )) found.add( catalogue.get( sku ) );
        }
        return found;
    }

    public g launchBillingFlow( Activity activity, String sku )
    {
        if (!connected) return new g( SERVICE_DISCONNECTED, "not connected" );
        if (!catalogue.containsKey( sku )) return new g( ITEM_UNAVAILABLE, "unknown product " + sku );
        if (owned.contains( sku )) return new g( ITEM_ALREADY_OWNED, "already owned" );
        // Cancels unless pays is set, where Play Billing shows a purchase screen and reports to a
        // listener later.
        if (!pays) return new g( USER_CANCELED, "not paid" );
        owned.add( sku );
        return new g( OK, "paid" );
    }

    public List<Purchase> queryPurchases()
    {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : owned)
        {
            purchases.add( new Purchase( sku ) );
        }
        return purchases;
    }
}
