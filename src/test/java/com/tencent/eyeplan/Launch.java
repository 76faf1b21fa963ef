/*
 * Under Robolectric, asks the package manager for every activity in the app's own package that
 * answers MAIN with the LAUNCHER category. It loads each class by name and drives it through
 * create, start and resume. An exception in any of those steps fails the test, so the run checks
 * that every launcher screen starts. The printed line marks each screen that got through.
 */
package com.tencent.eyeplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's part: starts each MAIN/LAUNCHER activity of the manifest and prints it once resumed. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void startEachScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// setPackage limits the query to this app's manifest entries.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
			Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// Each screen gets a copy of the launcher intent aimed at its own class, as a real
			// launch would pass.
			Robolectric.buildActivity(screen, new Intent(launcher).setClass(context, screen)).create().start().resume();
			System.out.println("resumed: " + info.activityInfo.name);
		}
	}
}
