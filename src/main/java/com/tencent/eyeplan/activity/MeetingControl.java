/*
 * Shows the meeting control screen and sends clicks on its single button to a
 * MeetingControlClickListener that receives this activity.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.tencent.eyeplan.R;

public class MeetingControl extends Activity{
	Button meetingControlButton=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflating first lets findViewById locate btMeetingControl.
		setContentView(R.layout.meeting_control);
		meetingControlButton=(Button)findViewById(R.id.btMeetingControl);
		meetingControlButton.setOnClickListener(new MeetingControlClickListener(this));
	}
	

}
