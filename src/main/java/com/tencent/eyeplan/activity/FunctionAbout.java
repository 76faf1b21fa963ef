/*
 * Shows the about screen and wires its back image and check-update text to listeners that each
 * receive this activity. When openUrlOnResume is true, each resume launches a view intent for the
 * download page. Nothing in this class sets that flag, so it stays false unless another class
 * changes it. The activity finishes itself once it stops.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.eyeplan.R;

public class FunctionAbout extends Activity {
	private ImageView backButton;
	private TextView checkUpdateView;
	String extraText = "";
	boolean openUrlOnResume = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_about);
		initUI();
	}

	@Override
	protected void onResume() {
		// Both branches run super.onResume before anything else, so the download intent is only
		// started after the base resume.
		if (openUrlOnResume) {
			super.onResume();
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse("http://app.example/download.jsp");
			intent.setData(content_url);
			this.startActivity(intent);
		} else {
			super.onResume();
		}
	}

	private void initUI() {
		backButton = (ImageView) this.findViewById(R.id.ivBack);
		checkUpdateView = (TextView) this.findViewById(R.id.tvCheckUpdate);
		backButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.back));
		backButton.setOnClickListener(new FunctionAboutBackClickListener(this));
		checkUpdateView.setOnClickListener(new CheckUpdateClickListener(this));
	}

	Handler handler = new FunctionAboutHandler(this);

	final Runnable delayedTask = new FunctionAboutDelayedTask(this);

	@Override
	protected void onStop() {
		super.onStop();
		this.finish();
	}
}
