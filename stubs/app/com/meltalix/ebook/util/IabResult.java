/*
 * Stand-in for Bazaar in-app billing's result of an operation (see IabHelper).
 */
package com.meltalix.ebook.util;

public class IabResult {
	int response;
	String message;

	public IabResult(int response, String message) {
		this.response = response;
		// Keeps the message as given, without the real class's response description.
		this.message = message;
	}

	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
