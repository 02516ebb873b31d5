/*
 * Entry point of the flip chain. run posts AltPagerFlipFirstPage through a Handler bound to the
 * calling thread's looper, so run must be called on a looper thread such as the UI thread.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.os.Handler;
import android.support.v4.view.ViewPager;

final class AltPagerFlipStart implements Runnable {
	private final ViewPager pager;
	final showContent outer;

	AltPagerFlipStart(showContent outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		new Handler().post(new AltPagerFlipFirstPage(this, pager));
	}
}
