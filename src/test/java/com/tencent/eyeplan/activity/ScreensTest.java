/*
 * Drives each screen through its buttons under Robolectric and checks what the shadows record:
 * Toasts, started intents, ringer mode, lock task state, scheduled alarms, notifications and media
 * playback. Time moves only when a test idles the main looper, which also advances the clock that
 * elapsedRealtime reads.
 */
package com.tencent.eyeplan.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.*;
import android.widget.*;

import com.tencent.eyeplan.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void fatigueIndexAsksForRestFromTwoHours() {
		FatigueRemind a = setupActivity(FatigueRemind.class);
		// 90 minutes idled gives 1 whole hour, below the two-hour threshold, so no rest hint.
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(90));
		a.checkFatigueButton.performClick();
		assertEquals("疲劳指数: 已连续开机 1 小时", ShadowToast.getTextOfLatestToast());
		// Another 30 minutes reaches 2 hours, the first value that adds the rest hint.
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(30));
		a.checkFatigueButton.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("2 小时, 请让眼睛休息一下"));
	}

	@Test
	public void checkUpdateOpensDownloadPageAndBackFinishes() {
		FunctionAbout a = setupActivity(FunctionAbout.class);
		a.findViewById(R.id.tvCheckUpdate).performClick();
		// Nothing has started at click time, because the 500 ms delay hasn't run yet.
		assertNull(shadowOf(a).getNextStartedActivity());
		// Idling one second runs the delayed task and its message, and so onResume, which starts
		// the page intent.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("http://app.example/download.jsp", shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(R.id.ivBack).performClick();
		assertTrue(a.isFinishing());
		// SeePublicAccount's back button goes through the same finish-only listener.
		SeePublicAccount account = setupActivity(SeePublicAccount.class);
		account.findViewById(R.id.ivBack).performClick();
		assertTrue(account.isFinishing());
	}

	@Test
	public void meetingModeTogglesRingerAndLabel() {
		MeetingControl a = setupActivity(MeetingControl.class);
		AudioManager audio = a.getSystemService(AudioManager.class);
		// The first click expects a normal ringer to start from, so it goes to vibrate and the
		// label offers to turn meeting mode off.
		a.meetingControlButton.performClick();
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertEquals("关闭会议模式", a.meetingControlButton.getText().toString());
		a.meetingControlButton.performClick();
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
	}

	@Test
	public void screenLockKeepsDigitsAndUnlocksOnlyWithThem() {
		ScreenLock a = setupActivity(ScreenLock.class);
		// The blank fourth field fails the one-digit check, so nothing is stored and the screen
		// stays unlocked.
		enter(a, "1", "2", "3", "");
		assertEquals("请输入四位数字密码", ShadowToast.getTextOfLatestToast());
		assertFalse(a.lockEnabled);
		// Four digits on an unlocked screen are stored, start lock task mode and clear the fields.
		enter(a, "1", "2", "3", "4");
		assertTrue(a.lockEnabled);
		ActivityManager tasks = a.getSystemService(ActivityManager.class);
		assertEquals(ActivityManager.LOCK_TASK_MODE_LOCKED, tasks.getLockTaskModeState());
		assertEquals("", a.passwordOne.getText().toString());
		// A wrong last digit only shows a Toast; the lock and the activity stay as they were.
		enter(a, "1", "2", "3", "5");
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(a.lockEnabled);
		assertFalse(a.isFinishing());
		// The stored digits unlock the screen, stop lock task mode and finish it.
		enter(a, "1", "2", "3", "4");
		assertFalse(a.lockEnabled);
		assertEquals(ActivityManager.LOCK_TASK_MODE_NONE, tasks.getLockTaskModeState());
		assertTrue(a.isFinishing());
	}

	/**
	 * Fills the four fields in order, then clicks the lock button; it needs at least four values.
	 */
	private static void enter(ScreenLock a, String... digits) {
		EditText[] fields = { a.passwordOne, a.passwordTwo, a.passwordThree, a.passwordFour };
		for (int i = 0; i < fields.length; i++) {
			fields[i].setText(digits[i]);
		}
		a.screenLockButton.performClick();
	}

	@Test
	public void screenLockOpensMessagesAndDialler() {
		ScreenLock a = setupActivity(ScreenLock.class);
		a.messageButton.performClick();
		// getNextStartedActivity returns the started intents in order, so each call takes the next
		// one.
		Intent sms = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		a.phoneCallButton.performClick();
		assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void reminderShowsToastAndNotificationUntilStopped() throws Exception {
		NotifySetting a = setupActivity(NotifySetting.class);
		// Turns on repeat, the Toast and the notification, so that one firing exercises every
		// reminder extra.
		for (int id : new int[] { R.id.cbRepeated, R.id.cbToast, R.id.cbWindow }) {
			((CheckBox) a.findViewById(id)).setChecked(true);
		}
		((EditText) a.findViewById(R.id.edit_text)).setText("休息一下");
		((EditText) a.findViewById(R.id.etTitle)).setText("护眼");
		((EditText) a.findViewById(R.id.etMessage)).setText("看看远处");
		((EditText) a.findViewById(R.id.etInterval)).setText("45");
		// A repeating alarm of 45 minutes has to have an interval of 45 * 60 * 1000 = 2,700,000
		// ms.
		a.findViewById(R.id.btStart).performClick();
		ShadowAlarmManager alarms = shadowOf(a.getSystemService(AlarmManager.class));
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(45 * 60 * 1000L, alarm.getIntervalMs());
		// Sending the alarm's PendingIntent directly broadcasts to AlarmReceiver without waiting
		// for the time; the idle that follows delivers it.
		alarm.operation.send();
		shadowOf(getMainLooper()).idle();
		assertEquals("休息一下", ShadowToast.getTextOfLatestToast());
		// The notification keeps its title in extras under EXTRA_TITLE.
		Notification shown = shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals("护眼", shown.extras.getString(Notification.EXTRA_TITLE));

		// Stop cancels through the kept PendingIntent and nulls the static field.
		a.findViewById(R.id.btStop).performClick();
		assertNull(alarms.peekNextScheduledAlarm());
		assertNull(NotifySetting.pendingIntent);
	}

	@Test
	public void soundAlarmsToggleStopAllAndPlay() throws Exception {
		// The map is static, so it is cleared first to keep entries from earlier tests out of the
		// counts.
		SoundListening.map.clear();
		SoundListening a = setupActivity(SoundListening.class);
		ShadowAlarmManager alarms = shadowOf(a.getSystemService(AlarmManager.class));
		// alarm1 is turned on, alarm2 on and off again, and alarm1Once on, leaving two live alarms
		// and alarm2's label back at its off text.
		a.alarm1Button.performClick();
		a.alarm2Button.performClick();
		a.alarm2Button.performClick();
		a.alarm1OnceButton.performClick();
		assertTrue(a.alarm1Enabled && a.alarm1OnceEnabled);
		assertEquals(15, a.alarm1Interval);
		assertFalse(a.alarm2Enabled);
		assertEquals("每30分钟闹钟", a.alarm2Button.getText().toString());
		assertEquals(2, SoundListening.map.size());
		assertEquals(2, alarms.getScheduledAlarms().size());

		// Registers a 1000 ms media entry for the default alarm ringtone, so the shadow player can
		// prepare it and create doesn't return null.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		MediaPlayer[] played = new MediaPlayer[1];
		// Captures the player AlarmReceiver creates, since the receiver keeps no reference to it.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
		// Either of the two alarms will do, since both carry only the sound extra.
		alarms.peekNextScheduledAlarm().operation.send();
		shadowOf(getMainLooper()).idle();
		assertTrue(played[0].isPlaying());

		// Stop-all empties the map, cancels both alarms, and resets the flags and labels through
		// each button's own listener.
		a.findViewById(R.id.btStopAllAlarm).performClick();
		assertTrue(SoundListening.map.isEmpty());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertFalse(a.alarm1Enabled || a.alarm1OnceEnabled);
		assertEquals("每15分钟闹钟", a.alarm1Button.getText().toString());
	}
}
