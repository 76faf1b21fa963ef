/*
 * Builds the notification settings screen. It passes the interval, repeat, toast, window, title
 * and message views to the start listener, and because these are view references, that listener
 * can read their contents when clicked rather than now. The stop button's listener gets only this
 * activity. pendingIntent is static, so anything stored there outlives this activity instance and
 * is shared by every instance.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tencent.eyeplan.R;

public class NotifySetting extends Activity {
	
	// 设置间隔时间的可变对象PendingIntent
	static PendingIntent pendingIntent = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_setting_activity);
        // 外提变量，使其可以在内部类中被调用
        EditText etInterval = (EditText)findViewById(R.id.etInterval);
        CheckBox cbRepeated = (CheckBox)findViewById(R.id.cbRepeated);
        CheckBox cbToast = (CheckBox)findViewById(R.id.cbToast);
        CheckBox cbWindow = (CheckBox)findViewById(R.id.cbWindow);
        EditText et_window = (EditText)findViewById(R.id.edit_text);
        EditText etTitle = (EditText)findViewById(R.id.etTitle);
        EditText etMessage = (EditText)findViewById(R.id.etMessage);
        EditText etClick = (EditText)findViewById(R.id.etClick);
        
        // Both buttons come from the same layout; a missing id gives null and the
        // setOnClickListener call below throws.
        Button btStart = (Button)findViewById(R.id.btStart);
        Button btStop = (Button)findViewById(R.id.btStop);
        
        // 启动
        btStart.setOnClickListener(new StartNotifyClickListener(this, cbRepeated, cbToast,et_window,etInterval,cbWindow,etTitle,etMessage));
        
        // 停止
        btStop.setOnClickListener(new StopNotifyClickListener(this));
    }
}
