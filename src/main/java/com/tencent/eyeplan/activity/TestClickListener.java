/*
 * Writes the scope snsapi_userinfo and the pending flag into AuthState and relabels the clicked
 * button; the screen passed to the constructor isn't kept.
 */
package com.tencent.eyeplan.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.tencent.eyeplan.util.AuthState;

/**
 * Queues a WeChat sign-in, which the screen sends on its next resume.
 */
class TestClickListener implements OnClickListener {
	TestClickListener(TestOnly activity) {
	}

	@Override
	public void onClick(View v) {
		AuthState.request = "snsapi_userinfo";
		AuthState.pending = true;
		((Button) v).setText("微信登录已排队");
	}
}
