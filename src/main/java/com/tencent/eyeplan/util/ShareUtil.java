/*
 * Lazily builds one WeChat API object on the application context and shares web pages through it.
 * Both public share methods fill the same web-page message and differ only in the scene, Moments
 * or a chat. register registers the app id with WeChat and writes that id into SHARE_PREFS under
 * SHARE_KEY.
 */
package com.tencent.eyeplan.util;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class ShareUtil {
	private static ShareUtil instance;
	private final IWXAPI api;

	private ShareUtil(Context context) {
		api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
	}

	/**
	 * synchronized, so two threads can't both build an instance; the application context keeps the
	 * long-lived singleton from holding on to an activity.
	 */
	public static synchronized ShareUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ShareUtil(context.getApplicationContext());
		}
		return instance;
	}

	/** Registers the app with WeChat and stores that, so the next share goes out. */
	public static void register(Context context) {
		getInstance(context).api.registerApp(Constants.WX_APP_ID);
		context.getSharedPreferences(Constants.SHARE_PREFS, Context.MODE_PRIVATE).edit()
				.putString(Constants.SHARE_KEY, Constants.WX_APP_ID).apply();
	}

	/** Shares to WeChat Moments. */
	public boolean shareWebPage(Context context, String url, String title, String description) {
		return send(url, title, description, SendMessageToWX.Req.WXSceneTimeline);
	}

	public boolean shareWebPageToSession(Context context, String url, String title, String description) {
		// WXSceneSession sends the page to a single chat that the user picks in WeChat.
		return send(url, title, description, SendMessageToWX.Req.WXSceneSession);
	}

	private boolean send(String url, String title, String description, int scene) {
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = new WXWebpageObject();
		// The URL, title and description all go into one message; the title is the page's heading
		// in WeChat, and the description is the text beneath it.
		message.mediaObject.webpageUrl = url;
		message.title = title;
		message.description = description;
		SendMessageToWX.Req request = new SendMessageToWX.Req();
		request.message = message;
		request.scene = scene;
		// Returns sendReq's answer unchanged, so callers see whether WeChat took the request.
		return api.sendReq(request);
	}
}
