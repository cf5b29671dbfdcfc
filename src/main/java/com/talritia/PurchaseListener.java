/*
 * Callbacks for BillingManager.purchase: success and already-owned get the matching purchase,
 * possibly null; failure gets the result.
 */
package com.talritia;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g;

public interface PurchaseListener
{
    void onPurchaseUpdated( Purchase purchase );

    void onPurchaseSucceeded( Purchase purchase );

    void onPurchaseFailed( g billingResult );
}
