// Stand-in for the speech SDK's recognition result: the words heard and the voice package.
package com.qq.wx.voice.recognizer;

import java.util.ArrayList;
import java.util.List;

public class VoiceRecognizerResult {
	public List<Word> words = new ArrayList<>();
	public boolean isEnd;
	public byte[] voicePack;

	public static class Word {
		public String text;
	}
}
