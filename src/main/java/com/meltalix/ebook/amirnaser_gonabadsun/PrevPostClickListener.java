/*
 * Click handler that opens the previous post in a new showContent and finishes this one. It lowers
 * the position extra by one, copies postList, and uses the reverse slide animations. It prefers
 * the stored previous offline id over the online id, both filled in by checkOnOff. With both ids
 * 0, only the popup closes.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

final class PrevPostClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	final showContent outer;

	PrevPostClickListener(showContent outer, PopupWindow window) {
		this.outer = outer;
		this.popupWindow = window;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View arg0) {

		popupWindow.dismiss();
		// getExtras is read without a null check, so the intent that started this screen must
		// carry extras. A missing position logs 0.
		Log.d("position", "position "
				+ outer.getIntent().getExtras().getInt("position"));
		Intent intent = new Intent(outer, showContent.class);

		// The reverse animation bundle is created before any branch, but only Jelly Bean and later
		// receive it through startActivity.
		Bundle bndlanimation =
				ActivityOptions.makeCustomAnimation(outer, R.anim.animation5,
						R.anim.animation6).toBundle();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Lowering position makes the new screen's checkOnOff scan postList around the earlier
		// entry. For example, position 3 becomes 2, so the previous lookup then starts at index 1.
		if (outer.getIntent().hasExtra("position")) {
			intent.putExtra("position",
					outer.getIntent().getExtras().getInt("position") - 1);
		}
		if (outer.getIntent().hasExtra("postList")) {
			intent.putExtra("postList",
					outer.getIntent().getExtras().getString("postList"));
		}
		// The offline id is checked first. The online id is used only when no stored neighbour was
		// found.
		if (outer.prevOfflineId != 0) {
			intent.putExtra("onId", outer.prevOfflineId);
			intent.putExtra("title", outer.prevTitle);
			if (android.os.Build.VERSION.SDK_INT >=
					android.os.Build.VERSION_CODES.JELLY_BEAN) {
				outer.startActivity(intent, bndlanimation);
			} else {
				outer.startActivity(intent);
			}
			outer.finish();
		} else if (outer.prevOnlineId != 0) {
			intent.putExtra("ofId", outer.prevOnlineId);
			intent.putExtra("title", outer.prevTitle);
			if (android.os.Build.VERSION.SDK_INT >=
					android.os.Build.VERSION_CODES.JELLY_BEAN) {
				outer.startActivity(intent, bndlanimation);
			} else {
				outer.startActivity(intent);
			}
			outer.finish();
		}
	}
}
