/*
 * Runs on the UI thread after AltPagerFlipDelay queues it. It posts AltPagerFlipSecondPage to that
 * thread's looper, which delays the switch to page 1 by one more message.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.os.Handler;
import android.support.v4.view.ViewPager;

final class AltPagerFlipPost implements Runnable {
	final AltPagerFlipDelay outer;
	private final ViewPager pager;

	AltPagerFlipPost(AltPagerFlipDelay outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		new Handler().post(new AltPagerFlipSecondPage(this, pager));
	}
}
