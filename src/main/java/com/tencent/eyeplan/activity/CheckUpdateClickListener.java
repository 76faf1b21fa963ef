/*
 * Sets the screen's openUrlOnResume flag, then has the screen's handler run its delayed task 500
 * ms later, which leads to the resume path.
 */
package com.tencent.eyeplan.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CheckUpdateClickListener implements OnClickListener {
	private final FunctionAbout activity;

	CheckUpdateClickListener(FunctionAbout activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUrlOnResume = true;
		activity.handler.postDelayed(activity.delayedTask, 500);
	}
}
