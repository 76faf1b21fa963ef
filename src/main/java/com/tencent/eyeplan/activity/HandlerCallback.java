/*
 * Handles every message on the handler it is attached to, whatever its what value: it dismisses
 * the progress dialog, drops the pending timeout message 2, and passes msg.obj to onShareInfo.
 */
package com.tencent.eyeplan.activity;

import android.os.Handler;
import android.os.Message;

import com.tencent.eyeplan.EPP.VoiceShareInfo;

/**
 * The share server answered: the timeout is called off and the page is shared.
 */
class HandlerCallback implements Handler.Callback {
	private final VoiceActivity activity;

	HandlerCallback(VoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		// Removing message 2 first keeps TimeoutCallback from reporting a timeout for a share that
		// did arrive.
		activity.timeoutHandler.removeMessages(2);
		activity.onShareInfo((VoiceShareInfo) msg.obj);
		return true;
	}
}
