/*
 * Zoom-in menu action. It raises the WebView text zoom by 20 percentage points and saves the new
 * value as textZoom in the activity prefs, so showContentInWebView restores it next time. Then it
 * closes the popup. Without a WebView, only the popup closes.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.PopupWindow;

final class ZoomInClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	final showContent outer;

	ZoomInClickListener(showContent outer, PopupWindow window) {
		this.outer = outer;
		this.popupWindow = window;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View arg0) {
		if (outer.webView != null) {
			WebSettings s = outer.webView.getSettings();
			// There is no upper bound: 100 becomes 120, then 140, and so on.
			int zoom = s.getTextZoom() + 20;
			s.setTextZoom(zoom);
			SharedPreferences.Editor editor = outer.prefs.edit();
			editor.putInt("textZoom", zoom);
			editor.commit();
		}
		popupWindow.dismiss();
	}
}
