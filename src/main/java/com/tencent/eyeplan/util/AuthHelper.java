package com.tencent.eyeplan.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Signs in with WeChat.
 */
public class AuthHelper {
	private static AuthHelper instance;
	private final IWXAPI api;

	private AuthHelper(Context context) {
		api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
	}

	public static synchronized AuthHelper getInstance(Context context) {
		if (instance == null) {
			instance = new AuthHelper(context.getApplicationContext());
		}
		return instance;
	}

	/** Sends WeChat the sign-in request for the scope. */
	public boolean authorize(Activity activity, String scope) {
		SendAuth.Req request = new SendAuth.Req();
		request.scope = scope;
		return api.sendReq(request);
	}
}
