/*
 * Final step of the first flip chain. It moves the ViewPager to page 1, one second after
 * PagerFlipFirstPage showed page 0.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class PagerFlipSecondPage implements Runnable {
	final PagerFlipPost outer;
	private final ViewPager pager;

	PagerFlipSecondPage(PagerFlipPost outer, ViewPager pager) {
		this.outer = outer;
		this.pager = pager;
	}

	@Override
	public void run() {
		pager.setCurrentItem(1);
		Log.d("bbbb", "bbbbb");
	}
}
