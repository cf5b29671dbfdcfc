/*
 * Fixes the store product ids the game offers, coins_small, coins_big and no_ads, handing them to
 * PurchaseSkuLists.
 */
package com.talritia;

import java.util.ArrayList;
import java.util.Arrays;

public class AppSkuLists extends PurchaseSkuLists
{
	public AppSkuLists()
	{
		setSkuLists( new ArrayList<>( Arrays.asList( "coins_small", "coins_big", "no_ads" ) ), new ArrayList<>(), new ArrayList<>( Arrays.asList( "no_ads" ) ), null );
	}
}
