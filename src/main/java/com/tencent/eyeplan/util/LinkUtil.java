/*
 * Keeps one link in a static field for this process; saving again replaces it.
 */
package com.tencent.eyeplan.util;

public class LinkUtil {
	private static String link;

	public static void saveLink(String url) {
		link = url;
	}

	public static String getLink() {
		return link;
	}
}
