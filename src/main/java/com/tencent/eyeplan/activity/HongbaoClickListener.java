/*
 * Writes the current recording bytes to hongbaoWavName in the screen's wav directory, then stores
 * that file's path in the HONGBAO_SOUND_PREFS preferences and confirms with a Toast.
 */
package com.tencent.eyeplan.activity;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.tencent.eyeplan.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class HongbaoClickListener implements OnClickListener {
	private final VoiceActivity activity;

	HongbaoClickListener(VoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		File file = new File(activity.wavDirectory, activity.hongbaoWavName);
		// try-with-resources closes the stream on both paths; an existing file with that name is
		// overwritten.
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(activity.voiceData);
		} catch (IOException e) {
			Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
			// Returning here leaves the stored path untouched, so preferences change only after a
			// complete write.
			return;
		}
		activity.getSharedPreferences(Constants.HONGBAO_SOUND_PREFS, Context.MODE_PRIVATE).edit()
				.putString(Constants.HONGBAO_SOUND_KEY, file.getPath()).apply();
		Toast.makeText(activity, "已设为红包提醒音", Toast.LENGTH_SHORT).show();
	}
}
