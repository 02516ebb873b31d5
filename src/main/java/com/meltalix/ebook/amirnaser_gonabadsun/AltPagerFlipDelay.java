/*
 * Timer task in the second flip chain. AltPagerFlipFirstPage schedules it 1000 ms after showing
 * page 0. Timer threads must not touch the ViewPager, so it reaches the activity through
 * outer.outer.outer and queues AltPagerFlipPost with runOnUiThread.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.support.v4.view.ViewPager;

final class AltPagerFlipDelay extends java.util.TimerTask {
	final AltPagerFlipFirstPage outer;
	private final ViewPager pager;

	AltPagerFlipDelay(AltPagerFlipFirstPage outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		try {
			outer.outer.outer.runOnUiThread(new AltPagerFlipPost(this, pager));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
