/*
 * A plain holder, filled once by its constructor and read by FlieListAdapter to draw one row of
 * the files list.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

/**
 * One row of the files list: a file of the post joined with its download.
 */
public class DownloadFileItem {
	String title;
	int totalSize;
	int downloaded;
	int fileId;
	/**
	 * Uses the DownloadManager status numbers, with 0 where the file has no download.
	 */
	int status;
	int dlId;
	int postId;
	String url;
	String fileDir;
	int type;

	public DownloadFileItem(String title, int totalSize, int downloaded, int fileId, int status, int dlId,
			int postId, String url, String fileDir, int type) {
		this.title = title;
		this.totalSize = totalSize;
		this.downloaded = downloaded;
		this.fileId = fileId;
		this.status = status;
		this.dlId = dlId;
		this.postId = postId;
		this.url = url;
		this.fileDir = fileDir;
		this.type = type;
	}
}
