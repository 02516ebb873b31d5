/*
 * Runs on the UI thread, queued by PagerFlipDelay, and posts PagerFlipSecondPage through a Handler
 * on that thread's looper. The switch to page 1 therefore waits for one more message.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.os.Handler;
import android.support.v4.view.ViewPager;

final class PagerFlipPost implements Runnable {
	final PagerFlipDelay outer;
	private final ViewPager pager;

	PagerFlipPost(PagerFlipDelay outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		new Handler().post(new PagerFlipSecondPage(this, pager));
	}
}
