/*
 * Finishes whichever activity it was built with; it holds a plain Activity, so SeePublicAccount
 * can reuse it through a subclass.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class FunctionAboutBackClickListener implements OnClickListener {
	private final Activity activity;

	FunctionAboutBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
