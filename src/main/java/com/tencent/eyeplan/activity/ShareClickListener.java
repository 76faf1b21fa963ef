/*
 * Sends action code 2 to VoiceActivity.dispatchState when clicked.
 */
package com.tencent.eyeplan.activity;

class ShareClickListener extends ActionClickListener {
	ShareClickListener(VoiceActivity activity) {
		super(activity, 2);
	}
}
