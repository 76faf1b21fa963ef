/*
 * Acts on whatever extras a broadcast carries, while schedule and cancel give the screens one way
 * to set and call off those broadcasts. A caller builds an Intent aimed at this receiver, fills
 * any of the toast, title, message and sound extras, and passes it to schedule. It keeps the
 * returned PendingIntent so that cancel can remove the alarm later. The extras are independent, so
 * one firing can show a Toast, post a notification and play the sound together.
 */
package com.tencent.eyeplan.activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.widget.Toast;

import com.tencent.eyeplan.R;

/**
 * What every alarm of the app fires: a reminder's Toast and notification, or the alarm sound.
 */
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * These are the extra keys onReceive reads; a missing toast or title skips that part, and a
	 * missing sound extra counts as false.
	 */
	static final String EXTRA_TOAST = "toast";
	static final String EXTRA_TITLE = "title";
	static final String EXTRA_MESSAGE = "message";
	static final String EXTRA_SOUND = "sound";

	@Override
	public void onReceive(Context context, Intent intent) {
		String toast = intent.getStringExtra(EXTRA_TOAST);
		if (toast != null) {
			Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
		}
		String title = intent.getStringExtra(EXTRA_TITLE);
		if (title != null) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Re-creating a channel that already exists with the same values does nothing, so this
			// can run on every broadcast; a Builder given a channel id needs that channel to exist
			// before notify.
			manager.createNotificationChannel(new NotificationChannel("remind", "提醒", NotificationManager.IMPORTANCE_DEFAULT));
			// The id is always 1, so each reminder replaces the one shown before rather than
			// stacking; the text is null when the message extra is absent.
			manager.notify(1, new Notification.Builder(context, "remind").setSmallIcon(R.drawable.back)
					.setContentTitle(title).setContentText(intent.getStringExtra(EXTRA_MESSAGE)).build());
		}
		if (intent.getBooleanExtra(EXTRA_SOUND, false)) {
			// MediaPlayer.create returns null when the player can't be prepared, which is why
			// start is guarded.
			MediaPlayer player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
			if (player != null) {
				player.start();
			}
		}
	}

	/**
	 * Sets an alarm that sends intent to this receiver the given minutes from now, and every as
	 * many minutes after when repeating.
	 */
	static PendingIntent schedule(Context context, Intent intent, int requestCode, int minutes, boolean repeating) {
		// With FLAG_UPDATE_CURRENT, the same requestCode and an equal intent give back the
		// existing PendingIntent with its extras replaced, and setting an alarm on it replaces the
		// earlier alarm instead of adding one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// The 1000L makes the result a long; for example, 45 minutes gives 45 * 60 * 1000 =
		// 2,700,000 ms, used as both the delay to the first firing and the repeat period.
		long period = minutes * 60 * 1000L;
		// This is time since boot, matching ELAPSED_REALTIME_WAKEUP below, so wall-clock changes
		// don't move the alarm, and the device wakes to deliver it.
		long first = SystemClock.elapsedRealtime() + period;
		if (repeating) {
			// From API 19, the system may shift repeating alarms to batch them, so firings aren't
			// exact.
			alarmManager(context).setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, first, period, pendingIntent);
		} else {
			alarmManager(context).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, first, pendingIntent);
		}
		return pendingIntent;
	}

	/**
	 * Takes Object so that values read from SoundListening.map as Object pass straight in; null is
	 * ignored.
	 */
	static void cancel(Context context, Object pendingIntent) {
		if (pendingIntent != null) {
			alarmManager(context).cancel((PendingIntent) pendingIntent);
		}
	}

	private static AlarmManager alarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}
}
