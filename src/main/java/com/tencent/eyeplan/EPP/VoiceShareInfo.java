package com.tencent.eyeplan.EPP;

/**
 * What the voice share server answers: the link of the share page.
 */
public class VoiceShareInfo {
	public String shareLink;
}
