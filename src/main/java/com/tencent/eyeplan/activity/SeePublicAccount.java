/*
 * Shows the public account screen with only a back image, whose drawable and click listener are
 * set in initUI.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.tencent.eyeplan.R;

public class SeePublicAccount extends Activity {
	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.see_public_account);
		// initUI must follow setContentView, since ivBack exists only in the inflated layout.
		initUI();
	}

	private void initUI() {
		backButton = (ImageView) this.findViewById(R.id.ivBack);
		backButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.back));
		backButton.setOnClickListener(new SeePublicAccountBackClickListener(this));

	}

}
