/*
 * The update button posts this with a delay; when run, it sends empty message 0 to the screen's
 * handler.
 */
package com.tencent.eyeplan.activity;

class FunctionAboutDelayedTask implements Runnable {
	private final FunctionAbout activity;

	FunctionAboutDelayedTask(FunctionAbout activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(0);
	}
}
