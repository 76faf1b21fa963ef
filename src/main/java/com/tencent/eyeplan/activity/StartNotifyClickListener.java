/*
 * Holds the NotifySetting form's widgets and turns them into one alarm on each click. The alarm
 * uses the interval in minutes, a Toast text when that box is checked, a title and message when
 * the notification box is checked, and repeat on or off. The PendingIntent goes into the static
 * NotifySetting.pendingIntent, which StopNotifyClickListener cancels.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Sets the reminder alarm with the chosen texts, interval minutes ahead.
 */
class StartNotifyClickListener implements OnClickListener {
	private final NotifySetting activity;
	private final CheckBox cbRepeated;
	private final CheckBox cbToast;
	private final EditText etWindow;
	private final EditText etInterval;
	private final CheckBox cbWindow;
	private final EditText etTitle;
	private final EditText etMessage;

	StartNotifyClickListener(NotifySetting activity, CheckBox cbRepeated, CheckBox cbToast, EditText etWindow,
			EditText etInterval, CheckBox cbWindow, EditText etTitle, EditText etMessage) {
		this.activity = activity;
		this.cbRepeated = cbRepeated;
		this.cbToast = cbToast;
		this.etWindow = etWindow;
		this.etInterval = etInterval;
		this.cbWindow = cbWindow;
		this.etTitle = etTitle;
		this.etMessage = etMessage;
	}

	@Override
	public void onClick(View v) {
		String interval = etInterval.getText().toString();
		// An empty interval stops here with a Toast, and no alarm is set.
		if (interval.isEmpty()) {
			Toast.makeText(activity, "请输入间隔", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, AlarmReceiver.class);
		// An unchecked box leaves its extra out, so AlarmReceiver skips that part; with both boxes
		// unchecked, the alarm fires but shows nothing.
		if (cbToast.isChecked()) {
			intent.putExtra(AlarmReceiver.EXTRA_TOAST, etWindow.getText().toString());
		}
		if (cbWindow.isChecked()) {
			intent.putExtra(AlarmReceiver.EXTRA_TITLE, etTitle.getText().toString());
			intent.putExtra(AlarmReceiver.EXTRA_MESSAGE, etMessage.getText().toString());
		}
		// Request code 0 and an equal intent mean a second start reuses the same PendingIntent
		// with new extras and replaces the earlier alarm; for example, "45" fires first 2,700,000
		// ms from now and, when repeating, every 2,700,000 ms after that.
		NotifySetting.pendingIntent = AlarmReceiver.schedule(activity, intent, 0, Integer.parseInt(interval), cbRepeated.isChecked());
	}
}
