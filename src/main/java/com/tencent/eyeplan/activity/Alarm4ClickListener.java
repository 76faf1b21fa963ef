/*
 * Ties a repeating sound alarm, every 60 minutes, to alarm4Button, and keeps its on flag, interval
 * and intent in SoundListening's alarm4 fields.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;

class Alarm4ClickListener extends AlarmToggleListener {
	Alarm4ClickListener(SoundListening activity) {
		super(activity, activity.alarm4Button, 60, true);
	}

	@Override
	boolean enabled() {
		return activity.alarm4Enabled;
	}

	@Override
	void set(boolean enabled, int minutes, Intent intent) {
		activity.alarm4Enabled = enabled;
		activity.alarm4Interval = minutes;
		activity.alarm4Intent = intent;
	}
}
