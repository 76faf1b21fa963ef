/*
 * Ties a repeating sound alarm, every 45 minutes, to alarm3Button, and keeps its on flag, interval
 * and intent in SoundListening's alarm3 fields.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;

class Alarm3ClickListener extends AlarmToggleListener {
	Alarm3ClickListener(SoundListening activity) {
		super(activity, activity.alarm3Button, 45, true);
	}

	@Override
	boolean enabled() {
		return activity.alarm3Enabled;
	}

	@Override
	void set(boolean enabled, int minutes, Intent intent) {
		activity.alarm3Enabled = enabled;
		activity.alarm3Interval = minutes;
		activity.alarm3Intent = intent;
	}
}
