/*
 * On a click, reads the nickname field and stores the ShareUtil singleton in the screen's helper
 * field. It then shares LinkUtil's saved link, or shows a Toast when none is saved. share is the
 * one step a subclass changes, to pick the WeChat scene.
 */
package com.tencent.eyeplan.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.eyeplan.R;
import com.tencent.eyeplan.util.LinkUtil;
import com.tencent.eyeplan.util.ShareUtil;

/**
 * Shares the last shared link to a WeChat chat, titled with the nickname typed.
 */
class ShareToSessionClickListener implements OnClickListener {
	final TestOnly activity;

	ShareToSessionClickListener(TestOnly activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nickName = ((EditText) activity.findViewById(R.id.WXNickName)).getText().toString();
		activity.helper = ShareUtil.getInstance(activity);
		String link = LinkUtil.getLink();
		// getLink stays null until saveLink has run in this process, since LinkUtil keeps the link
		// only in a static field.
		if (link == null) {
			Toast.makeText(activity, "还没有可分享的链接", Toast.LENGTH_SHORT).show();
			return;
		}
		share(link);
	}

	void share(String link) {
		activity.helper.shareWebPageToSession(activity, link, activity.nickName, "听你的声音");
	}
}
