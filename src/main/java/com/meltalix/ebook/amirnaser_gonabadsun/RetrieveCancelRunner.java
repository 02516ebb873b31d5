package com.meltalix.ebook.amirnaser_gonabadsun;

final class RetrieveCancelRunner implements Runnable {
	final showContent outer;

	RetrieveCancelRunner(showContent outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		if (outer.asyncTask != null) {
			outer.asyncTask.cancel(true);
			outer.failedRetrieve(outer);
		}
	}
}
