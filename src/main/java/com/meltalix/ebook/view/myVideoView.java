/*
 * A VideoView that turns visible once it is given a path, so it stays hidden until there is
 * something to play; stop ends playback.
 */
package com.meltalix.ebook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays a video; it shows once it has a file to play.
 */
public class myVideoView extends VideoView {

	public myVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDataSource(String url) {
		setVideoPath(url);
		setVisibility(VISIBLE);
	}

	public void stop() {
		stopPlayback();
	}
}
