/*
 * Calls showContent.updateAdapter. updateDlPr passes it to runOnUiThread, so the file list is
 * always rebuilt on the UI thread.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

final class AdapterUpdater implements Runnable {
	private final showContent outer;

	AdapterUpdater(showContent outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.updateAdapter();
	}
}
