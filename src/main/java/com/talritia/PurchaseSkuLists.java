/*
 * Holds three SKU lists that are stored together by setSkuLists, and answers whether a purchase's
 * e() value is in the restored list. The lists are kept by reference, and all three are null until
 * setSkuLists is called.
 */
package com.talritia;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public class PurchaseSkuLists
{
	
	private ArrayList<String> inAppSkus;
	private ArrayList<String> subscriptionSkus;
	private ArrayList<String> restoredSkus;
	
	
	public void setSkuLists( ArrayList<String> inAppSkus, ArrayList<String> subscriptionSkus, ArrayList<String> restoredSkus, String publicKey )
	{
		this.inAppSkus = inAppSkus;
		this.subscriptionSkus = subscriptionSkus;
		this.restoredSkus = restoredSkus;
	}

	
	/**
	 * Returns false whenever the restored list is still null.
	 */
	public boolean isRestoredPurchase( Purchase purchase )
	{
		return ( this.restoredSkus != null && this.restoredSkus.contains( purchase.e() ) );
	}
	
	
	public ArrayList<String> getInAppSkus()
	{
		return this.inAppSkus;
	}

	
	public ArrayList<String> getSubscriptionSkus()
	{
		return this.subscriptionSkus;
	}

}
