/*
 * Answers only messages whose what is 2, by dismissing the progress dialog and showing a timeout
 * Toast; returning false for any other message lets the handler pass it on to its own
 * handleMessage.
 */
package com.tencent.eyeplan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Message 2: sharing did not finish in time.
 */
class TimeoutCallback implements Handler.Callback {
	private final VoiceActivity activity;

	TimeoutCallback(VoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what != 2) {
			return false;
		}
		activity.progressDialog.dismiss();
		Toast.makeText(activity, "分享超时, 请稍候再试", Toast.LENGTH_SHORT).show();
		return true;
	}
}
