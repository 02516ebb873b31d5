/*
 * Last step of the flip chain. It selects page 1 of the shared ViewPager about one second after
 * AltPagerFlipFirstPage selected page 0.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class AltPagerFlipSecondPage implements Runnable {
	final AltPagerFlipPost outer;
	private final ViewPager pager;

	AltPagerFlipSecondPage(AltPagerFlipPost outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		pager.setCurrentItem(1);
		Log.d("bbbb", "bbbbb");
	}
}
