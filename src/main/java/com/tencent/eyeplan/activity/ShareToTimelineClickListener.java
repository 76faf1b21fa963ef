/*
 * Follows the same flow as the chat share, but sends the link to WeChat Moments through
 * shareWebPage.
 */
package com.tencent.eyeplan.activity;

class ShareToTimelineClickListener extends ShareToSessionClickListener {
	ShareToTimelineClickListener(TestOnly activity) {
		super(activity);
	}

	@Override
	void share(String link) {
		activity.helper.shareWebPage(activity, link, activity.nickName, "听你的声音");
	}
}
