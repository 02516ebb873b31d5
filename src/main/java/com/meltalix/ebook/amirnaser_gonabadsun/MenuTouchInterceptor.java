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
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		int i = 1;
		int j = (int) paramMotionEvent.getRawX();
		int k = (int) paramMotionEvent.getRawY();
		int[] arrayOfInt = new int[2];
		paramView.getLocationOnScreen(arrayOfInt);
		int m = arrayOfInt[0];
		int n = arrayOfInt[i];
		int i1 = paramView.getWidth();
		int i2 = paramView.getHeight();
		if ((j < m) || (j > m + i1) || (k < n) || (k > n + i2))
			i = 0;

		if (i == 0)
			popupWindow.dismiss();
		return false;
	}
}
