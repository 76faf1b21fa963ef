// Stand-in for the WeChat SDK's API, which isn't here; see WXAPIFactory.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq request);
}
