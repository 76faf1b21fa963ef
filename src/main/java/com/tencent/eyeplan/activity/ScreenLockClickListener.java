/*
 * Checks the four password fields. On an unlocked screen, it then stores the digits and pins the
 * screen with lock task mode; on a locked one, it compares them with the stored digits. A match
 * unpins the screen and finishes it, while a mismatch keeps the lock. The fields are cleared after
 * locking or after a wrong guess.
 */
package com.tencent.eyeplan.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Locks with the four digits typed, or unlocks and finishes the screen when they match the kept
 * ones.
 */
class ScreenLockClickListener implements OnClickListener {
	private final ScreenLock activity;

	ScreenLockClickListener(ScreenLock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ScreenLock a = activity;
		EditText[] fields = { a.passwordOne, a.passwordTwo, a.passwordThree, a.passwordFour };
		String[] values = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			values[i] = fields[i].getText().toString();
			// Each field must hold exactly one digit, because matches needs the whole string; an
			// empty field or "12" fails, and nothing is stored or compared.
			if (!values[i].matches("\\d")) {
				Toast.makeText(a, "请输入四位数字密码", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		if (!a.lockEnabled) {
			a.passwordOneValue = values[0];
			a.passwordTwoValue = values[1];
			a.passwordThreeValue = values[2];
			a.passwordFourValue = values[3];
			a.lockEnabled = true;
			a.startLockTask();
			Toast.makeText(a, "已锁屏", Toast.LENGTH_SHORT).show();
		} else if (values[0].equals(a.passwordOneValue) && values[1].equals(a.passwordTwoValue)
				&& values[2].equals(a.passwordThreeValue) && values[3].equals(a.passwordFourValue)) {
			a.lockEnabled = false;
			a.stopLockTask();
			a.finish();
			// Returning skips clearing the fields, since the activity is already finishing.
			return;
		} else {
			Toast.makeText(a, "密码错误", Toast.LENGTH_SHORT).show();
		}
		for (EditText field : fields) {
			field.setText("");
		}
	}
}
