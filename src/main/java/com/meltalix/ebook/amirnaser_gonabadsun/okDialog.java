/*
 * A dialog with no window title, built from ok_dialog, that shows a title and a message; the OK
 * listener can be given at construction or set later through setOnOkListener.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class okDialog extends Dialog {

	public okDialog(Context context, String title, String message, boolean cancelable,
			DialogInterface.OnCancelListener cancel) {
		super(context);
		// requestWindowFeature has to come before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ok_dialog);
		((TextView) findViewById(R.id.dialogTitle)).setText(title);
		((TextView) findViewById(R.id.dialogMessage)).setText(message);
		setCancelable(cancelable);
		// With a null listener, cancelling closes the dialog without a callback.
		setOnCancelListener(cancel);
	}

	public okDialog(Context context, String title, String message, View.OnClickListener okListener,
			boolean cancelable, DialogInterface.OnCancelListener cancel) {
		this(context, title, message, cancelable, cancel);
		setOnOkListener(okListener);
	}

	public void setOnOkListener(View.OnClickListener okListener) {
		// Only OK's click listener is set here, so whether OK also closes the dialog is up to that
		// listener.
		findViewById(R.id.btnOk).setOnClickListener(okListener);
	}
}
