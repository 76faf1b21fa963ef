package com.tencent.eyeplan.activity;

/**
 * Shares the last shared link to WeChat Moments instead.
 */
class ShareToTimelineClickListener extends ShareToSessionClickListener {
	ShareToTimelineClickListener(TestOnly activity) {
		super(activity);
	}

	@Override
	void share(String link) {
		activity.helper.shareWebPage(activity, link, activity.nickName, "听你的声音");
	}
}
