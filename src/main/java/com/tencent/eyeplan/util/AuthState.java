/*
 * Uses plain static fields, so a queued sign-in lasts only as long as the process.
 */
package com.tencent.eyeplan.util;

/**
 * A WeChat sign-in queued for the test screen's next resume.
 */
public class AuthState {
	public static boolean pending = false;
	/** The sign-in scope asked for. */
	public static String request;
}
