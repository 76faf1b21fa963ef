/*
 * Handles the voice screen's back button: it releases the screen's recognizer through
 * releaseRecognizer, then finishes the activity.
 */
package com.tencent.eyeplan.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
	private final VoiceActivity activity;

	BackClickListener(VoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.releaseRecognizer();
		activity.finish();
	}
}
