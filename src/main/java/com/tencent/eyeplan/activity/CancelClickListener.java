/*
 * Sends action code 1 to VoiceActivity.dispatchState when clicked.
 */
package com.tencent.eyeplan.activity;

class CancelClickListener extends ActionClickListener {
	CancelClickListener(VoiceActivity activity) {
		super(activity, 1);
	}
}
