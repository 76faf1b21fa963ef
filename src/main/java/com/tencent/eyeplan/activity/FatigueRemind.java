/*
 * Shows the fatigue reminder screen and sends clicks on its check button to a
 * CheckFatigueClickListener that receives this activity.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.tencent.eyeplan.R;

public class FatigueRemind extends Activity{
	Button checkFatigueButton=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before findViewById, which searches only the inflated layout.
		setContentView(R.layout.fatigue_remind);
		checkFatigueButton=(Button)findViewById(R.id.btCheckFatigueIndex);
		checkFatigueButton.setOnClickListener(new CheckFatigueClickListener(this));    
    }
}
