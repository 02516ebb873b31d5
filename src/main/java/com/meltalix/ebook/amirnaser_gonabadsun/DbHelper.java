/*
 * Creates and opens the app's SQLite database ebook.db: onCreate builds its five tables the first
 * time the file is opened, and open hands back a writable handle. Posts, categories, the files of
 * each post, downloads and keyed params all live here, and rows of tbl_post_file and tbl_downloads
 * point at their post through postId.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	static final String DB_NAME = "ebook.db";
	/**
	 * Raising this number runs onUpgrade on existing databases instead of onCreate, so tables
	 * changed only in onCreate reach new installs only.
	 */
	static final int DB_VERSION = 1;

	public DbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public SQLiteDatabase open() {
		// getWritableDatabase runs onCreate when the file is first created.
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column defaults let callers insert only the columns they know; a post stored with just
		// title and content gets onlineId 0, allowToSurfOnline 1, lastVisited 0 and faved 0.
		db.execSQL("create table tbl_posts (id integer primary key autoincrement, onlineId integer default 0, "
				+ "title text default '', content text default '', img text default '', date text default '', "
				+ "categoryId integer default 0, allowToSurfOnline integer default 1, lastVisited integer default 0, "
				+ "visited integer default 0, faved integer default 0, favedTime integer default 0)");
		db.execSQL("create table tbl_category (id integer primary key, title text default '', "
				+ "sort integer default 0, storable integer default 0, template integer default 1)");
		db.execSQL("create table tbl_post_file (id integer primary key autoincrement, postId integer, "
				+ "onlineId integer default 0, title text default '', type integer default 0, "
				+ "fileIndex integer default 0, address text default '', size integer default 0)");
		db.execSQL("create table tbl_downloads (id integer primary key autoincrement, postId integer, "
				+ "fileTitle text default '', type integer default 0, url text default '', "
				+ "totalSize integer default 0, downloaded integer default 0, status integer default 0, "
				+ "fileDir text default '')");
		// refrence and foreignKey tie a key, title and value row to another record; the tests
		// store appBilling rows whose foreignKey is a post id, or 0 for a row tied to no post.
		db.execSQL("create table tbl_params (id integer primary key autoincrement, refrence text, "
				+ "foreignKey integer default 0, key text default '', title text default '', value text default '')");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
