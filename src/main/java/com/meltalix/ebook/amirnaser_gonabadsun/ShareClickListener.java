/*
 * Share button handler. It converts the current post's HTML content column to styled text and
 * offers it through an ACTION_SEND chooser titled with the share string. It reads the activity's
 * post cursor at its current row, so that cursor must be open and positioned.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.Intent;
import android.text.Html;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	final showContent outer;

	ShareClickListener(showContent outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View arg0) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/html");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				Html.fromHtml(outer.post.getString(outer.post.getColumnIndex("content"))));
		outer.startActivity(Intent.createChooser(sharingIntent, outer.getResources().getString(
				R.string.s_share)));
	}
}
