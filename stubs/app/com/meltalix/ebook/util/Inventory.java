/*
 * Stand-in for Bazaar in-app billing's inventory (see IabHelper): it holds no purchase.
 */
package com.meltalix.ebook.util;

public class Inventory {

	public boolean hasPurchase(String sku) {
		return false;
	}
}
