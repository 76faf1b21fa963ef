// Stand-in for the WeChat SDK's shared message.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public String title;
	public String description;
	public WXWebpageObject mediaObject;
}
