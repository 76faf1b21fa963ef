// Stand-in for the speech SDK's recording state: the stand-in recogniser reports none.
package com.qq.wx.voice.recognizer;

public class VoiceRecordState {
}
