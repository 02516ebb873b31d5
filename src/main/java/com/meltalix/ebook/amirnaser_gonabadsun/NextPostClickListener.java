/*
 * Click handler that opens the next post in a new showContent and finishes the current screen. It
 * copies the postList extra and advances position by one. It uses the neighbour ids that
 * checkOnOff stored in the activity, and the offline id wins over the online id. If both ids are
 * 0, the popup closes and nothing else happens.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

final class NextPostClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	final showContent outer;

	NextPostClickListener(showContent outer, PopupWindow window) {
		this.outer = outer;
		this.popupWindow = window;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View arg0) {

		// The popup is closed first, so it does not stay attached to a window that is about to
		// finish.
		popupWindow.dismiss();
		Intent intent = new Intent(outer, showContent.class);
		if (outer.getIntent().hasExtra("postList")) {
			intent.putExtra("postList",
					outer.getIntent().getExtras().getString("postList"));
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The slide animation bundle is built before the branch. It is passed to startActivity
		// only on Jelly Bean or later, because older levels have no startActivity overload that
		// takes an options Bundle.
		Bundle bndlanimation =
				ActivityOptions.makeCustomAnimation(outer, R.anim.animation3,
						R.anim.animation4).toBundle();
		if (outer.getIntent().hasExtra("position")) {
			// Advancing position makes the new screen's checkOnOff scan postList around the new
			// entry. For example, position 4 becomes 5, and the next lookup then starts at index
			// 6.
			intent.putExtra("position",
					outer.getIntent().getExtras().getInt("position") + 1);
		}
		if (outer.nextOfflineId != 0) {
			intent.putExtra("onId", outer.nextOfflineId);
			intent.putExtra("title", outer.nextTitle);
			if (android.os.Build.VERSION.SDK_INT >=
					android.os.Build.VERSION_CODES.JELLY_BEAN) {
				outer.startActivity(intent, bndlanimation);
			} else {
				outer.startActivity(intent);
			}
			// finish removes this post from the back stack, so moving from post to post does not
			// pile up screens.
			outer.finish();
		} else if (outer.nextOnlineId != 0) {
			intent.putExtra("ofId", outer.nextOnlineId);
			intent.putExtra("title", outer.nextTitle);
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
