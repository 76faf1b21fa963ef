/*
 * Cancels the reminder alarm held in NotifySetting.pendingIntent and clears that field, so a
 * second click with nothing set does nothing.
 */
package com.tencent.eyeplan.activity;

import android.view.View;
import android.view.View.OnClickListener;

class StopNotifyClickListener implements OnClickListener {
	private final NotifySetting activity;

	StopNotifyClickListener(NotifySetting activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlarmReceiver.cancel(activity, NotifySetting.pendingIntent);
		NotifySetting.pendingIntent = null;
	}
}
