/*
 * An okDialog whose Cancel button is shown and given its own listener; the parent constructor must
 * set the layout first, or btnCancel could not be found.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class okCancelDialog extends okDialog {

	public okCancelDialog(Context context, String title, String message, View.OnClickListener okListener,
			View.OnClickListener cancelListener, boolean cancelable, DialogInterface.OnCancelListener cancel) {
		super(context, title, message, okListener, cancelable, cancel);
		View btnCancel = findViewById(R.id.btnCancel);
		btnCancel.setVisibility(View.VISIBLE);
		btnCancel.setOnClickListener(cancelListener);
	}
}
