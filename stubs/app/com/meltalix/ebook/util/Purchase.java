/*
 * Stand-in for Bazaar in-app billing's purchase (see IabHelper); the stand-in makes none.
 */
package com.meltalix.ebook.util;

public class Purchase {
	/**
	 * Never set here, so both getters give null.
	 */
	String sku;
	String developerPayload;

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
