/*
 * Shares the on/off click logic of SoundListening's alarm buttons. A click on a running alarm
 * cancels it and restores the button's first label. Otherwise, it schedules an alarm that carries
 * only the sound extra and prefixes the label with 关闭. The live PendingIntent sits in the static
 * SoundListening.map under the subclass's simple name, which StopAllAlarmClickListener also
 * drains.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Turns one of SoundListening's alarms on and off; each subclass keeps the state in that alarm's
 * fields.
 */
abstract class AlarmToggleListener implements OnClickListener {
	final SoundListening activity;
	private final String label;
	private final int minutes;
	private final boolean repeating;

	AlarmToggleListener(SoundListening activity, Button button, int minutes, boolean repeating) {
		this.activity = activity;
		// Read once, at construction, so the button must already show its off label; every later
		// click restores exactly this text.
		this.label = button.getText().toString();
		this.minutes = minutes;
		this.repeating = repeating;
	}

	abstract boolean enabled();

	abstract void set(boolean enabled, int minutes, Intent intent);

	@Override
	public void onClick(View v) {
		// The simple name, for example Alarm1ClickListener, is both the map key and, through
		// hashCode, the request code, so each subclass gets its own alarm and two instances of one
		// subclass share it.
		String key = getClass().getSimpleName();
		if (enabled()) {
			// remove returns null when nothing is stored, and cancel then does nothing.
			AlarmReceiver.cancel(activity, SoundListening.map.remove(key));
			set(false, 0, null);
			((Button) v).setText(label);
		} else {
			Intent intent = new Intent(activity, AlarmReceiver.class).putExtra(AlarmReceiver.EXTRA_SOUND, true);
			SoundListening.map.put(key, AlarmReceiver.schedule(activity, intent, key.hashCode(), minutes, repeating));
			set(true, minutes, intent);
			((Button) v).setText("关闭" + label);
		}
	}
}
