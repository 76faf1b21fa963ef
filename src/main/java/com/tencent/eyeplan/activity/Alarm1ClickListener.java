/*
 * Ties a repeating sound alarm, every 15 minutes, to alarm1Button, and keeps its on flag, interval
 * and intent in SoundListening's alarm1 fields.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;

class Alarm1ClickListener extends AlarmToggleListener {
	Alarm1ClickListener(SoundListening activity) {
		super(activity, activity.alarm1Button, 15, true);
	}

	@Override
	boolean enabled() {
		return activity.alarm1Enabled;
	}

	@Override
	void set(boolean enabled, int minutes, Intent intent) {
		activity.alarm1Enabled = enabled;
		activity.alarm1Interval = minutes;
		activity.alarm1Intent = intent;
	}
}
