/*
 * Takes the delayed task's message and calls the screen's onResume directly, whatever the message
 * holds.
 */
package com.tencent.eyeplan.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the screen's resume path, which opens the download page once openUrlOnResume is set.
 */
class FunctionAboutHandler extends Handler {
	private final FunctionAbout activity;

	FunctionAboutHandler(FunctionAbout activity) {
		// Binding to the main looper makes onResume run on the UI thread, whichever thread builds
		// the handler.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onResume();
	}
}
