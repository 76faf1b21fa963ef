/*
 * Holds the share-page link read back from an upload, passed to the voice screen's handler.
 */
package com.tencent.eyeplan.EPP;

public class VoiceShareInfo {
	public String shareLink;
}
