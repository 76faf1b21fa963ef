/*
 * Reads the time since boot on each click, turns it into whole hours and shows it in a long Toast,
 * adding a rest hint from two hours on.
 */
package com.tencent.eyeplan.activity;

import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * Shows the fatigue index: the whole hours the device has been on since it was last started.
 */
class CheckFatigueClickListener implements OnClickListener {
	private final FatigueRemind activity;

	CheckFatigueClickListener(FatigueRemind activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Integer division drops the remainder, so 90 minutes (5,400,000 ms) gives 1 hour;
		// elapsedRealtime also counts time spent in deep sleep.
		long hours = SystemClock.elapsedRealtime() / (60 * 60 * 1000);
		String text = "疲劳指数: 已连续开机 " + hours + " 小时";
		if (hours >= 2) {
			text += ", 请让眼睛休息一下";
		}
		Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
	}
}
