/*
 * Timer task in the first flip chain. PagerFlipFirstPage schedules it one second after showing
 * page 0. It reaches the activity through outer.outer.outer and uses runOnUiThread to queue
 * PagerFlipPost, because the pager may only change on the UI thread.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.support.v4.view.ViewPager;

final class PagerFlipDelay extends java.util.TimerTask {
	final PagerFlipFirstPage outer;
	private final ViewPager pager;

	PagerFlipDelay(PagerFlipFirstPage outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		try {
			outer.outer.outer.runOnUiThread(new PagerFlipPost(this, pager));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
