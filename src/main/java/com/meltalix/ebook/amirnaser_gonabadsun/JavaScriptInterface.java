/*
 * Carries the Context and the id of the shown post for the page's scripts.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.Context;

/**
 * The object a post's scripts reach as "android" in the WebView.
 */
public class JavaScriptInterface {
	Context context;
	int postId;

	public JavaScriptInterface(Context context, int postId) {
		this.context = context;
		this.postId = postId;
	}
}
