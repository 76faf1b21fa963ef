/*
 * Wraps one MediaPlayer at a time for playing a file. play releases any previous player before
 * building a new one with the given completion listener. pause, resume and stop act on the current
 * player, or do nothing when there is none.
 */
package com.tencent.eyeplan.audio;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class Recorder {
	private final MediaPlayer.OnCompletionListener callback;
	private MediaPlayer player;

	public Recorder(MediaPlayer.OnCompletionListener callback) {
		this.callback = callback;
	}

	public void play(String path) {
		// Releasing first means only one player ever exists, so calling play again switches to the
		// new path.
		stop();
		player = new MediaPlayer();
		player.setOnCompletionListener(callback);
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (IOException e) {
			Log.e("Recorder", "cannot play " + path, e);
		}
	}

	public void pause() {
		if (player != null) {
			player.pause();
		}
	}

	public void resume() {
		if (player != null) {
			player.start();
		}
	}

	public void stop() {
		if (player != null) {
			// Nulling the field after release keeps pause, resume and a second stop away from a
			// released player.
			player.release();
			player = null;
		}
	}
}
