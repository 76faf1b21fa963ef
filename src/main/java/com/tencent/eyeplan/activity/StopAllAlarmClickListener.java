/*
 * Reads the six flags into an array ordered alarm1 to alarm4, then the two once alarms; the
 * buttons array follows the same order, so the two pair by index.
 */
package com.tencent.eyeplan.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Cancels every alarm kept in SoundListening.map, then turns each button that is still on off
 * through its own listener, which resets its flag and label.
 */
class StopAllAlarmClickListener implements OnClickListener {
	private final SoundListening activity;

	StopAllAlarmClickListener(SoundListening activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SoundListening a = activity;
		for (Object pendingIntent : SoundListening.map.values()) {
			AlarmReceiver.cancel(a, pendingIntent);
		}
		SoundListening.map.clear();
		// The flags are read after the map is cleared; adding an alarm means adding it at the same
		// index in both arrays.
		boolean[] enabled = { a.alarm1Enabled, a.alarm2Enabled, a.alarm3Enabled, a.alarm4Enabled,
				a.alarm1OnceEnabled, a.alarm2OnceEnabled };
		Button[] buttons = { a.alarm1Button, a.alarm2Button, a.alarm3Button, a.alarm4Button, a.alarm1OnceButton,
				a.alarm2OnceButton };
		for (int i = 0; i < buttons.length; i++) {
			if (enabled[i]) {
				// With the map already empty, the listener's remove returns null and its cancel
				// does nothing, so the click only resets the flag, the fields and the label.
				buttons[i].performClick();
			}
		}
	}
}
