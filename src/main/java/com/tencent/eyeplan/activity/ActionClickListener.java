/*
 * Forwards a button click to VoiceActivity.dispatchState with a fixed action code: the
 * one-argument constructor uses 0, and its subclasses pass 1 and 2.
 */
package com.tencent.eyeplan.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ActionClickListener implements OnClickListener {
	private final VoiceActivity activity;
	private final int action;

	ActionClickListener(VoiceActivity activity) {
		this(activity, 0);
	}

	ActionClickListener(VoiceActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		activity.dispatchState(action);
	}
}
