/*
 * Shows a lock screen with a lock button, message and phone-call buttons and four password fields,
 * and passes this activity to each button's listener. The password fields, their String value
 * slots and lockEnabled have package access, so those listeners can read and change them. Nothing
 * in this class fills the value strings, so they start null.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.eyeplan.R;

public class ScreenLock extends Activity {
	Button screenLockButton = null;
	Button messageButton = null;
	Button phoneCallButton = null;
	EditText passwordOne;
	EditText passwordTwo;
	EditText passwordThree;
	EditText passwordFour;
	String passwordOneValue;
	String passwordTwoValue;
	String passwordThreeValue;
	String passwordFourValue;
	boolean lockEnabled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_lock);
		screenLockButton = (Button) findViewById(R.id.btScreenLock);
		messageButton = (Button) findViewById(R.id.btMessage);
		phoneCallButton = (Button) findViewById(R.id.btPhoneCall);
		passwordOne = (EditText) findViewById(R.id.tvPasswordDataOne);
		passwordTwo = (EditText) findViewById(R.id.tvPasswordDataTwo);
		passwordThree = (EditText) findViewById(R.id.tvPasswordDataThree);
		passwordFour = (EditText) findViewById(R.id.tvPasswordDataFour);

		screenLockButton.setOnClickListener(new ScreenLockClickListener(this));

		messageButton.setOnClickListener(new MessageClickListener(this));

		phoneCallButton.setOnClickListener(new PhoneCallClickListener(this));
	}

	// Swallows the back key; home never reaches an activity, so locking starts lock task mode
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the key as handled, so Activity's default back handling, which
		// finishes the activity, does not run; every other key code goes to super.
		boolean consumed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:
			consumed = true;
			break;
		}
		if (consumed) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
