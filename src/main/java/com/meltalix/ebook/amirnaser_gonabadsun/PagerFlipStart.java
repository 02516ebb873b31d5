/*
 * Starts the first flip chain by posting PagerFlipFirstPage to the calling thread's looper. The
 * no-argument Handler needs a looper thread, such as the UI thread.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.os.Handler;
import android.support.v4.view.ViewPager;

final class PagerFlipStart implements Runnable {
	final showContent outer;
	private final ViewPager pager;

	PagerFlipStart(showContent outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		new Handler().post(new PagerFlipFirstPage(this, pager));
	}
}
