/*
 * Switches the ringer between normal and vibrate, and sets the button text to the action the next
 * click will take.
 */
package com.tencent.eyeplan.activity;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.View.OnClickListener;

class MeetingControlClickListener implements OnClickListener {
	private final MeetingControl activity;

	MeetingControlClickListener(MeetingControl activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Any mode other than normal, silent included, goes back to normal, so from silent the
		// first click turns the ringer on.
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			activity.meetingControlButton.setText("关闭会议模式");
		} else {
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			activity.meetingControlButton.setText("开启会议模式");
		}
	}
}
