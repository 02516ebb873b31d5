/*
 * Touch interceptor for the options popup. It dismisses the popup when a touch lands outside the
 * screen bounds of the view it watches. It always returns false, so the touch is still handled
 * normally.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class MenuTouchInterceptor implements View.OnTouchListener {
	private final PopupWindow popupWindow;
	final showContent outer;

	MenuTouchInterceptor(showContent outer, PopupWindow window) {
		this.outer = outer;
		this.popupWindow = window;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int inside = 1;
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int left = location[0];
		int top = location[1];
		int width = view.getWidth();
		int height = view.getHeight();
		// Raw coordinates and getLocationOnScreen both use screen pixels, so no offset is needed.
		// For a view at (100,200) sized 300x150, x from 100 to 400 and y from 200 to 350 count as
		// inside, edges included.
		if ((x < left) || (x > left + width) || (y < top) || (y > top + height))
			inside = 0;

		if (inside == 0)
			popupWindow.dismiss();
		return false;
	}
}
