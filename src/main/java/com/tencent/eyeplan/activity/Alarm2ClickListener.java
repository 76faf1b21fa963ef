/*
 * Ties a repeating sound alarm, every 30 minutes, to alarm2Button, and keeps its on flag, interval
 * and intent in SoundListening's alarm2 fields.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;

class Alarm2ClickListener extends AlarmToggleListener {
	Alarm2ClickListener(SoundListening activity) {
		super(activity, activity.alarm2Button, 30, true);
	}

	@Override
	boolean enabled() {
		return activity.alarm2Enabled;
	}

	@Override
	void set(boolean enabled, int minutes, Intent intent) {
		activity.alarm2Enabled = enabled;
		activity.alarm2Interval = minutes;
		activity.alarm2Intent = intent;
	}
}
