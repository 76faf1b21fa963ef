/*
 * Sends a WeChat sign-in request for the given scope through an API object made for the activity
 * with WX_APP_ID, and returns sendReq's result; getInstance ignores its context and always returns
 * one shared instance.
 */
package com.tencent.eyeplan.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AuthHelper {
	private static final AuthHelper instance = new AuthHelper();

	public static AuthHelper getInstance(Context context) {
		return instance;
	}

	public boolean authorize(Activity activity, String scope) {
		SendAuth.Req request = new SendAuth.Req();
		request.scope = scope;
		return WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID).sendReq(request);
	}
}
