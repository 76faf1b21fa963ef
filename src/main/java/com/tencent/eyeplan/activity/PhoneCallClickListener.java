/*
 * Opens the dialler with no number filled in; ACTION_DIAL only shows the dial pad and never places
 * a call.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PhoneCallClickListener implements OnClickListener {
	private final ScreenLock activity;

	PhoneCallClickListener(ScreenLock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL));
	}
}
