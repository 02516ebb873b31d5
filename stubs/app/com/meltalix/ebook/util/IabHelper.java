/*
 * Stand-in for Bazaar in-app billing, which can't be had here. It answers unpaid: setup succeeds,
 * the inventory holds no purchase, and a purchase flow ends in a failure result.
 */
package com.meltalix.ebook.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	int requestCode = -1;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/**
	 * The listener runs at once, before startSetup returns, while the real helper calls back only
	 * after it has bound to the billing service.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory());
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String extraData) {
		this.requestCode = requestCode;
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
				"Bazaar billing is not available"), null);
	}

	/** Whether the result belongs to the purchase flow this helper launched. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the request code is compared, and resultCode and data are ignored; the real helper
		// also reads the purchase from data and calls the purchase listener.
		return requestCode == this.requestCode;
	}

	public void dispose() {
	}
}
