/*
 * Ties a one-shot sound alarm, ringing 30 minutes after it is turned on, to alarm1OnceButton, and
 * keeps its state in SoundListening's alarm1Once fields.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;

class Alarm1OnceClickListener extends AlarmToggleListener {
	Alarm1OnceClickListener(SoundListening activity) {
		super(activity, activity.alarm1OnceButton, 30, false);
	}

	@Override
	boolean enabled() {
		return activity.alarm1OnceEnabled;
	}

	@Override
	void set(boolean enabled, int minutes, Intent intent) {
		activity.alarm1OnceEnabled = enabled;
		activity.alarm1OnceTime = minutes;
		activity.alarm1OnceIntent = intent;
	}
}
