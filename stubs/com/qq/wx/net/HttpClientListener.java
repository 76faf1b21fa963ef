// Stand-in for the speech SDK's transport callback: the speech server isn't here.
package com.qq.wx.net;

public interface HttpClientListener {
	void onHttpResponse(int resType, int requestID, int errorCode, byte[] dataBuffer);
}
