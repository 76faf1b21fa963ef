/*
 * Holds the preference file names, keys and fixed values shared by the screens and helpers: the
 * hongbao pair holds the reminder sound's path, and SHARE_PREFS holds the server address and app
 * id.
 */
package com.tencent.eyeplan.util;

public class Constants {
	public static final String HONGBAO_SOUND_PREFS = "hongbao_sound";
	public static final String HONGBAO_SOUND_KEY = "path";
	public static final String SHARE_PREFS = "share";
	public static final String SHARE_KEY = "wx_app_id";
	/** In SHARE_PREFS: the address of the voice share server. */
	public static final String SHARE_SERVER_KEY = "server";
	public static final String SHARE_SERVER_DEFAULT = "http://app.example/voice";
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
