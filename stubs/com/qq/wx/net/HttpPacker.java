// Stand-in for the speech SDK's transport to the speech server, which isn't here: after a round
// trip on the main thread it answers its listener with the package it was sent.
package com.qq.wx.net;

import android.os.Handler;
import android.os.Looper;

public class HttpPacker {
	private HttpClientListener listener;
	private int requestID = 0;

	public void setListener(HttpClientListener listener) {
		this.listener = listener;
	}

	public int doSend(final int type, String extraInfo, final byte[] data) {
		final int id = ++requestID;
		new Handler(Looper.getMainLooper()).post(() -> listener.onHttpResponse(type, id, 0, data));
		return id;
	}
}
