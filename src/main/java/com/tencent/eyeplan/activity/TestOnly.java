/*
 * Sets up a share test screen for the WeChat SDK. onCreate creates the API object for the
 * configured app id and registers the app. It then wires the session share, timeline share and
 * test buttons to listeners that receive this activity. On each resume it carries out any
 * authorization that AuthState marks as pending. externalStoragePath is computed once, when the
 * class loads.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.eyeplan.R;
import com.tencent.eyeplan.util.AuthHelper;
import com.tencent.eyeplan.util.AuthState;
import com.tencent.eyeplan.util.Constants;
import com.tencent.eyeplan.util.ShareUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class TestOnly extends Activity{
	Button sessionShareButton=null;
	Button timelineShareButton=null;
	private final static String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
	private String shareNickName = null;
	ShareUtil helper=null;
	String nickName=null;
	private IWXAPI wxApi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxshare);
		wxApi=WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
		wxApi.registerApp(Constants.WX_APP_ID);
		Button sessionShareButton = (Button)this.findViewById(R.id.shareToWXSession);
		Button timelineShareButton = (Button)this.findViewById(R.id.shareToWXMMS);
	final	Button testButton = (Button)this.findViewById(R.id.test);
		EditText WXNickName =  (EditText)this.findViewById(R.id.WXNickName);
		
		sessionShareButton.setOnClickListener(new ShareToSessionClickListener(this));
		
		timelineShareButton.setOnClickListener(new ShareToTimelineClickListener(this));
		
		testButton.setOnClickListener(new TestClickListener(this));
	}
@Override
protected void onResume() {
	  // Clearing pending right after authorize stops a later resume from starting the same
	  // authorization again; the request itself comes from AuthState.
	  if(AuthState.pending){
	      AuthHelper.getInstance(this).authorize(this, AuthState.request);
          AuthState.pending = false;
	  }
	  
	  
	  super.onResume();
}

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data){
      // Only forwards to super; no result is handled here.
      super.onActivityResult(requestCode, resultCode, data);
      
  }
}
