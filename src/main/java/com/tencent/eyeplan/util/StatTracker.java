/*
 * Keeps one shared instance, whose report writes the event id to the info log under the tag
 * StatTracker.
 */
package com.tencent.eyeplan.util;

import android.content.Context;
import android.util.Log;

/**
 * The statistics service isn't here: each reported event id is logged.
 */
public class StatTracker {
	private static final StatTracker instance = new StatTracker();

	public static StatTracker getInstance() {
		return instance;
	}

	public void report(Context context, String id) {
		Log.i("StatTracker", id);
	}
}
