/*
 * Callbacks through which a screen follows downloads, named by their tbl_downloads id or by their
 * post's id.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

public interface DownloadEvents {
	void onStartDownload(long dlId);

	void onPublishProgress(int postId, long dlId);

	void onPaused(long dlId);

	void onPostExecute(long dlId);

	void onRemoveDownloadFile(long dlId);

	void onUpdateStatus(int postId);
}
