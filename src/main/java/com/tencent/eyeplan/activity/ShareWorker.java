/*
 * Runs off the main thread. It reads the server address from SHARE_PREFS, falling back to
 * SHARE_SERVER_DEFAULT, sends voiceData as the request body, and reads the whole reply as the
 * link.
 */
package com.tencent.eyeplan.activity;

import android.util.Log;

import com.tencent.eyeplan.EPP.VoiceShareInfo;
import com.tencent.eyeplan.util.ConfigReader;
import com.tencent.eyeplan.util.Constants;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Uploads the recording to the voice share server and hands the link of its share page to the
 * screen's handler. A failed upload sends nothing, so the screen's timeout reports it.
 */
class ShareWorker extends Thread {
	private final VoiceActivity activity;

	ShareWorker(VoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String server = new ConfigReader().read(activity, Constants.SHARE_PREFS, Constants.SHARE_SERVER_KEY);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					server != null ? server : Constants.SHARE_SERVER_DEFAULT).openConnection();
			// setDoOutput turns HttpURLConnection's default GET into a POST once the output stream
			// is used.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "audio/wav");
			// The body has to be fully written and the stream closed before getInputStream, which
			// sends the request and waits for the reply.
			try (OutputStream out = connection.getOutputStream()) {
				out.write(activity.voiceData);
			}
			VoiceShareInfo info = new VoiceShareInfo();
			try (InputStream in = connection.getInputStream()) {
				// The reply is trimmed of surrounding whitespace, such as a trailing newline;
				// InputStream.readAllBytes needs Java 9, or Android API 33 on a device.
				info.shareLink = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
			}
			// Message 1 carries info as obj, and HandlerCallback casts it back to VoiceShareInfo.
			activity.handler.obtainMessage(1, info).sendToTarget();
		} catch (Exception e) {
			Log.w("ShareWorker", "share upload failed", e);
		}
	}
}
