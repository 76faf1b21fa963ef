/*
 * Sets up six alarm buttons and a stop-all button, giving each listener this activity. The
 * package-access fields form three groups: alarms 1 and 2, alarms 3 and 4, and the two once
 * alarms. Each alarm has an enabled flag, an Intent and an interval or time, starting as false,
 * null or zero. Nothing in this class changes these fields, so they hold state for the listeners.
 * The static raw map is shared by every instance and outlives any one activity.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.tencent.eyeplan.R;

import java.util.HashMap;
import java.util.Map;

public class SoundListening extends Activity{
	Button alarm1Button=null;
	Button alarm2Button=null;
	boolean alarm1Enabled=false;
	boolean alarm2Enabled=false;
	Intent alarm1Intent=null;
	Intent alarm2Intent=null;
	int alarm1Interval=0;
	int alarm2Interval=0;
	
	Button alarm3Button=null;
	Button alarm4Button=null;
	boolean alarm3Enabled=false;
	boolean alarm4Enabled=false;
	Intent alarm3Intent=null;
	Intent alarm4Intent=null;
	int alarm3Interval=0;
	int alarm4Interval=0;
	
	Button alarm1OnceButton=null;
	Button alarm2OnceButton=null;
	boolean alarm1OnceEnabled=false;
	boolean alarm2OnceEnabled=false;
	Intent alarm1OnceIntent=null;
	Intent alarm2OnceIntent=null;
	int alarm1OnceTime=0;
	int alarm2OnceTime=0;
	
	public static Map map = new HashMap();
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound_listening);
		alarm1Button=(Button)findViewById(R.id.btAlarm1);
		alarm1Button.setOnClickListener(new Alarm1ClickListener(this));
		
		alarm2Button=(Button)findViewById(R.id.btAlarm2);
		alarm2Button.setOnClickListener(new Alarm2ClickListener(this));
		
		alarm3Button=(Button)findViewById(R.id.btAlarm3);
		alarm3Button.setOnClickListener(new Alarm3ClickListener(this));
		
		alarm4Button=(Button)findViewById(R.id.btAlarm4);
		alarm4Button.setOnClickListener(new Alarm4ClickListener(this));
		
		alarm1OnceButton=(Button)findViewById(R.id.btAlarm1Once);
		alarm1OnceButton.setOnClickListener(new Alarm1OnceClickListener(this));
		
		alarm2OnceButton=(Button)findViewById(R.id.btAlarm2Once);
		alarm2OnceButton.setOnClickListener(new Alarm2OnceClickListener(this));
		
		// Unlike the other buttons, the stop-all button is held only in a local variable.
		Button  StopAllAlarm = (Button)findViewById(R.id.btStopAllAlarm);
	    StopAllAlarm.setOnClickListener(new StopAllAlarmClickListener(this));
	}
}
