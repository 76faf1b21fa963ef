/*
 * Opens an SMS compose screen with no recipient; ACTION_SENDTO with an empty smsto: address limits
 * the choice to messaging apps.
 */
package com.tencent.eyeplan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class MessageClickListener implements OnClickListener {
	private final ScreenLock activity;

	MessageClickListener(ScreenLock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
	}
}
