// Stand-in for the speech SDK's recogniser: the microphone and the speech server are not here.
// Whoever drives the app speaks through hear(words, pcm) while it records; stop() hands the PCM
// on as one voice package, and the reply to it gives the words back. Like the real service, it
// calls its listener later on the main thread.
package com.qq.wx.voice.recognizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VoiceRecognizer {
	private static final VoiceRecognizer instance = new VoiceRecognizer();
	private VoiceRecognizerListener listener;
	private boolean initialised;
	private boolean recording;
	private String words;
	private byte[] pcm;

	public static VoiceRecognizer shareInstance() {
		return instance;
	}

	public void setSilentTime(int milliseconds) {
	}

	public void setListener(VoiceRecognizerListener listener) {
		this.listener = listener;
	}

	public int init(Context context, String appId) {
		initialised = appId != null && !appId.isEmpty();
		return initialised ? 0 : -1;
	}

	public int start() {
		if (!initialised || recording) {
			return -1;
		}
		recording = true;
		pcm = null;
		return 0;
	}

	/** The microphone's input: an utterance, its words one a line, and its 16 kHz 16-bit PCM. */
	public void hear(String words, byte[] pcm) {
		if (!recording) {
			return;
		}
		this.words = words;
		this.pcm = pcm;
		long sum = 0;
		for (int i = 0; i + 1 < pcm.length; i += 2) {
			int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
			sum += (long) sample * sample;
		}
		int volume = (int) Math.min(8, Math.sqrt(sum / Math.max(1, pcm.length / 2)) / 4096);
		post(() -> listener.onVolumeChanged(volume));
	}

	public int stop() {
		if (!recording) {
			return -1;
		}
		recording = false;
		final byte[] heard = pcm;
		if (heard == null) {
			post(() -> listener.onGetError(30400));
		} else {
			post(() -> listener.onGetVoicePackage(heard, "pcm"));
		}
		return 0;
	}

	public int cancel() {
		boolean cancelled = recording;
		recording = false;
		return cancelled ? 0 : -1;
	}

	public void destroy() {
		recording = false;
		initialised = false;
		listener = null;
	}

	/** The speech server's reply to a voice package: the words heard with the package. */
	public void recvResponse(byte[] reply) {
		final VoiceRecognizerResult result = new VoiceRecognizerResult();
		for (String text : words.split("\n")) {
			VoiceRecognizerResult.Word word = new VoiceRecognizerResult.Word();
			word.text = text;
			result.words.add(word);
		}
		result.isEnd = true;
		result.voicePack = reply;
		listener.onGetResult(result);
	}

	public VoiceRecordData processPackToPCM(byte[] voicePack) {
		return new VoiceRecordData(voicePack);
	}

	private void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				callback.run();
			}
		});
	}
}
