// Stand-in for the WeChat SDK: WeChat, a share and sign-in service, isn't here. An app id is
// registered for the whole process, as with WeChat itself; a send before that is refused, and
// the last request sent is kept in lastRequest.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class WXAPIFactory {
	static final Set<String> registered = new HashSet<>();
	public static BaseReq lastRequest;

	public static IWXAPI createWXAPI(Context context, final String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				registered.add(id);
				return true;
			}

			@Override
			public boolean sendReq(BaseReq request) {
				if (!registered.contains(appId)) {
					return false;
				}
				// The WeChat SDK opens WeChat with the request; this stub only keeps it.
				lastRequest = request;
				return true;
			}
		};
	}
}
