package com.tencent.eyeplan.util;

import android.content.Context;

public class ConfigReader {
	/** The string stored under key in the named preferences, or null. */
	public String read(Context context, String prefsName, String key) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
	}
}
