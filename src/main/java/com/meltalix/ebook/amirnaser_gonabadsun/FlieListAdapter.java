/*
 * An ArrayAdapter of DownloadFileItem for the post's files list. Its items are added by the
 * caller, and getView fills a file_row with each item's title, downloaded and total size, and a
 * status word.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.database.sqlite.SQLiteDatabase;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FlieListAdapter extends ArrayAdapter<DownloadFileItem> {

	public FlieListAdapter(showContent context, SQLiteDatabase db) {
		// The adapter starts empty; rows arrive only through the caller's add or addAll.
		super(context, R.layout.file_row);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is reused as it is, and only its three texts are set again.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.file_row, parent, false);
		}
		DownloadFileItem item = getItem(position);
		((TextView) row.findViewById(R.id.fileTitle)).setText(item.title);
		((TextView) row.findViewById(R.id.fileSize)).setText(Formatter.formatShortFileSize(getContext(),
				item.downloaded) + " / " + Formatter.formatShortFileSize(getContext(), item.totalSize));
		// downloadStatus holds a word for 0 (no download) and for each status 1, 2, 4, 8, 16
		String[] statuses = getContext().getResources().getStringArray(R.array.downloadStatus);
		((TextView) row.findViewById(R.id.fileStatus)).setText(statuses[item.status == 0 ? 0 : Integer
				.numberOfTrailingZeros(item.status) + 1]);
		return row;
	}
}
