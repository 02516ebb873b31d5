/*
 * Timeout action that getOnlinePost's Timer hands to the UI thread. If the current fetch still
 * exists and has not finished, it shows the retry dialog and then cancels the fetch.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.os.AsyncTask;

final class RetrieveCancelRunner implements Runnable {
	final showContent outer;

	RetrieveCancelRunner(showContent outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		if (outer.asyncTask != null && outer.asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
			// failedRetrieve shows its dialog only while the task is not cancelled, so it must run
			// before cancel(true).
			outer.failedRetrieve(outer);
			outer.asyncTask.cancel(true);
		}
	}
}
