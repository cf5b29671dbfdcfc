/*
 * Shares one billing client behind a lazily built singleton. init connects, fetches details for
 * the in-app and subscription ids of a PurchaseSkuLists in one query and then tells the products
 * listener, which must be set before init to hear of the result. purchase runs the billing flow,
 * then looks up the matching owned purchase and hands it to a PurchaseListener according to the
 * outcome.
 */
package com.talritia;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.g;

import java.util.ArrayList;
import java.util.List;

public class BillingManager
{
    public interface ProductsListener
    {
        void onProductsUpdated();
    }

    /**
     * Package-visible so the tests can set it to null, making getInstance build a new manager with
     * a new client.
     */
    static BillingManager instance;

    private final BillingClient client = new BillingClient();
    private boolean initialized;
    private ProductsListener productsListener;
    private List<SkuDetails> skuDetailsList;

    public static BillingManager getInstance()
    {
        if (instance == null) instance = new BillingManager();
        return instance;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public void setProductsListener( ProductsListener productsListener )
    {
        this.productsListener = productsListener;
    }

    public List<SkuDetails> getSkuDetailsList()
    {
        return skuDetailsList;
    }

    public void init( Activity activity, PurchaseSkuLists skuLists )
    {
        // Any answer other than OK leaves initialized false and skips the query, so skuDetailsList
        // keeps its old value, null on a new manager.
        initialized = client.startConnection().b() == BillingClient.OK;
        if (!initialized) return;

        // A copy, so adding the subscription ids does not change the list skuLists returns; both
        // kinds go out in one query.
        List<String> skus = new ArrayList<>( skuLists.getInAppSkus() );
        skus.addAll( skuLists.getSubscriptionSkus() );
        skuDetailsList = client.querySkuDetails( skus );

        // Fires even when no details came back, so the listener must cope with an empty list.
        if (productsListener != null) productsListener.onProductsUpdated();
    }

    public void purchase( Activity activity, String sku, PurchaseListener listener )
    {
        g result = client.launchBillingFlow( activity, sku );

        // Looked up after the flow so that a product bought just now is included; if several
        // purchases carry the same id the last one wins, and owned stays null when none does.
        Purchase owned = null;
        for (Purchase purchase : client.queryPurchases())
        {
            if (purchase.e().equals( sku )) owned = purchase;
        }

        // OK and ITEM_ALREADY_OWNED both pass the owned purchase, which may be null; any other
        // code, USER_CANCELED for one, goes to onPurchaseFailed with the result as it came.
        if (result.b() == BillingClient.OK) listener.onPurchaseSucceeded( owned );
        else if (result.b() == BillingClient.ITEM_ALREADY_OWNED) listener.onPurchaseUpdated( owned );
        else listener.onPurchaseFailed( result );
    }
}
