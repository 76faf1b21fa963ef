// Stand-in for the speech SDK's PCM holder: 16 kHz, 16-bit mono samples.
package com.qq.wx.voice.recognizer;

public class VoiceRecordData {
	private final byte[] voiceData;

	VoiceRecordData(byte[] voiceData) {
		this.voiceData = voiceData;
	}

	public byte[] getVoiceData() {
		return voiceData;
	}
}
