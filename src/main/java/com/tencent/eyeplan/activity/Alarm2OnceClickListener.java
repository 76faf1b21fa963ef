/*
 * Ties a one-shot sound alarm, ringing 60 minutes after it is turned on, to alarm2OnceButton, and
 * keeps its state in SoundListening's alarm2Once fields.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;

class Alarm2OnceClickListener extends AlarmToggleListener {
	Alarm2OnceClickListener(SoundListening activity) {
		super(activity, activity.alarm2OnceButton, 60, false);
	}

	@Override
	boolean enabled() {
		return activity.alarm2OnceEnabled;
	}

	@Override
	void set(boolean enabled, int minutes, Intent intent) {
		activity.alarm2OnceEnabled = enabled;
		activity.alarm2OnceTime = minutes;
		activity.alarm2OnceIntent = intent;
	}
}
