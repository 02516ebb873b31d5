/*
 * Lets Html.fromHtml show images without blocking: getDrawable returns an empty URLDrawable at
 * once and starts an ImageGetterTask for that source. The task loads the image off the main thread
 * and, back on it, places the result inside the same drawable and sets the TextView's text again
 * so the line is laid out with the image's size.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches each image of the text (a URL or a file path) and shows it in the TextView once it has it.
 */
public class URLImageParser implements Html.ImageGetter {
	TextView container;
	Context context;

	public URLImageParser(TextView container, Context context) {
		this.container = container;
		this.context = context;
	}

	@Override
	public Drawable getDrawable(String source) {
		URLDrawable urlDrawable = new URLDrawable();
		// Each image gets its own task; the returned drawable has zero bounds until that task
		// ends, so the text first takes no room for it.
		new ImageGetterTask(urlDrawable).execute(source);
		return urlDrawable;
	}

	static class URLDrawable extends BitmapDrawable {
		Drawable drawable;

		@Override
		public void draw(Canvas canvas) {
			// Draws nothing until the loaded image has been set.
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}
	}

	class ImageGetterTask extends AsyncTask<String, Void, Drawable> {
		URLDrawable urlDrawable;

		ImageGetterTask(URLDrawable urlDrawable) {
			this.urlDrawable = urlDrawable;
		}

		@Override
		protected Drawable doInBackground(String... sources) {
			try {
				// A source containing "://" is opened as a URL, and anything else as a local file
				// path such as /sdcard/a.png.
				InputStream is = sources[0].contains("://") ? new URL(sources[0]).openStream()
						: new FileInputStream(sources[0]);
				Drawable d = Drawable.createFromStream(is, sources[0]);
				is.close();
				return d;
			} catch (Exception e) {
				// Any failure, from a wrong path to data that cannot be decoded, gives null, and
				// the image is then left empty.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Drawable result) {
			if (result == null) {
				return;
			}
			// The loaded image is sized to its intrinsic width and height, and the placeholder
			// takes the same bounds so the text reserves that space.
			result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
			urlDrawable.setBounds(result.getBounds());
			urlDrawable.drawable = result;
			// lays the text out again with the image's size
			container.setText(container.getText());
		}
	}
}
