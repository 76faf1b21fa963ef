/*
 * Fits Recorder's constructor, which sets the listener on each player it makes; when playback
 * completes, it calls setState(4) on the voice screen.
 */
package com.tencent.eyeplan.activity;

import android.media.MediaPlayer;

/**
 * Playback is over: state 4, from which the main button plays again.
 */
class RecorderCallback implements MediaPlayer.OnCompletionListener {
	private final VoiceActivity activity;

	RecorderCallback(VoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		activity.setState(4);
	}
}
