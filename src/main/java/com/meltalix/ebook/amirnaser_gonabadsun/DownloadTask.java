/*
 * Static helpers over tbl_downloads; each works on the database handle its caller passes in and
 * keeps no state.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The downloads in tbl_downloads; their status is numbered as android.app.DownloadManager numbers it.
 */
public class DownloadTask {

	/** Downloads left pending or running when the app stopped are marked paused. */
	public static void updatePausedDownloads(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("status", DownloadManager.STATUS_PAUSED);
		// The statuses are bound as text arguments, and SQLite compares them with the integer
		// status column by that column's affinity.
		db.update("tbl_downloads", values, "status=? or status=?", new String[] {
				String.valueOf(DownloadManager.STATUS_PENDING), String.valueOf(DownloadManager.STATUS_RUNNING) });
	}

	public static int getDlStatus(int dlId, SQLiteDatabase db) {
		Cursor c = db.rawQuery("select status from tbl_downloads where id=?",
				new String[] { String.valueOf(dlId) });
		// A missing row leaves status 0, which FlieListAdapter shows as the word for no download.
		int status = 0;
		if (c.moveToFirst()) {
			status = c.getInt(0);
		}
		// The cursor is closed before returning on both paths, found or not.
		c.close();
		return status;
	}
}
