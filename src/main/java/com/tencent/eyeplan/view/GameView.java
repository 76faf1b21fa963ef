/*
 * A custom LinearLayout for the game list that finds its eye test and color test buttons once
 * inflation finishes and gives each one a listener holding this view.
 */
package com.tencent.eyeplan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.eyeplan.R;

public class GameView extends LinearLayout{

	Button eyeTestButton;
	Button colorTestButton;
	
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Child views exist only after inflation, so these lookups cannot run in the constructor.
	 */
	@Override
	protected void onFinishInflate() {

		eyeTestButton=(Button)findViewById(R.id.gameListEyeTestText);
		eyeTestButton.setOnClickListener(new EyeTestClickListener(this));	
			
		colorTestButton=(Button)findViewById(R.id.gameListColorTestText);
		colorTestButton.setOnClickListener(new ColorTestClickListener(this));		
	}
	/**
	 * Call only after onFinishInflate; before that both fields are null and this throws.
	 */
	public void setButtonBackgrounds(){
		colorTestButton.setBackgroundDrawable(colorTestButton.getResources().getDrawable(R.drawable.button_shape_gameview));
		eyeTestButton.setBackgroundDrawable(colorTestButton.getResources().getDrawable(R.drawable.button_shape_gameview));
	}
	
}
