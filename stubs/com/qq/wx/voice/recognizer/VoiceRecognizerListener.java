// Stand-in for the speech SDK's recogniser callback: the speech service isn't here.
package com.qq.wx.voice.recognizer;

public interface VoiceRecognizerListener {
	void onGetResult(VoiceRecognizerResult result);

	void onGetError(int errorCode);

	void onGetVoicePackage(byte[] data, String extraInfo);

	void onGetVoiceRecordState(VoiceRecordState state);

	void onVolumeChanged(int volume);
}
