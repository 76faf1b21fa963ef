/*
 * Reads one string from a private preferences file, giving null when the key is absent.
 */
package com.tencent.eyeplan.util;

import android.content.Context;

public class ConfigReader {
	public String read(Context context, String prefsName, String key) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
	}
}
