/*
 * Second step of a chain that shows page 0 and then page 1. It selects page 0 at once and starts a
 * new Timer. After 1000 ms the Timer runs AltPagerFlipDelay, and the chain ends with
 * AltPagerFlipSecondPage selecting page 1.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class AltPagerFlipFirstPage implements Runnable {
	final AltPagerFlipStart outer;
	private final ViewPager pager;

	AltPagerFlipFirstPage(AltPagerFlipStart outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		Log.d("bbbb", "bbbbb");
		pager.setCurrentItem(0);
		new java.util.Timer().schedule(new AltPagerFlipDelay(this, pager),
				1000);
	}
}
