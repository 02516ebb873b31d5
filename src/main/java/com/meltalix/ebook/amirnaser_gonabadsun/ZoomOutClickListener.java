/*
 * Zoom-out menu action, the counterpart of ZoomInClickListener. It lowers the WebView text zoom by
 * 20 down to a floor, stores it as textZoom for showContentInWebView, and closes the popup. With
 * no WebView present, only the popup is dismissed.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.PopupWindow;

final class ZoomOutClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	final showContent outer;

	ZoomOutClickListener(showContent outer, PopupWindow window) {
		this.outer = outer;
		this.popupWindow = window;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View arg0) {
		if (outer.webView != null) {

			WebSettings s = outer.webView.getSettings();
			// The floor is 20: 100 steps to 80, 60, 40 and 20, then stays at 20 because max(0, 20)
			// is 20.
			int zoom = Math.max(s.getTextZoom() - 20, 20);
			s.setTextZoom(zoom);
			SharedPreferences.Editor editor = outer.prefs.edit();
			editor.putInt("textZoom", zoom);
			editor.commit();
		}
		popupWindow.dismiss();
	}
}
