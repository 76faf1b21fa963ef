/*
 * Robolectric tests that drive VoiceActivity and TestOnly end to end against the stub speech
 * recogniser, the stub WeChat API and a local VoiceShareServer. Recogniser callbacks arrive as
 * posts to the main looper, and uploads go over real HTTP, so after each click a test idles the
 * main looper, or sleeps and polls, before it asserts. Three pieces of state outlive an activity:
 * the VoiceRecognizer singleton, WXAPIFactory.lastRequest and the link kept by LinkUtil. For that
 * reason start() resets all three before it creates a fresh activity. say() and pcm() make a
 * recording, and shareServerAt() and share() point the activity at a server and wait for the
 * upload.
 */
package com.tencent.eyeplan.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.*;

import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.tencent.eyeplan.R;
import com.tencent.eyeplan.util.*;
import com.tencent.mm.sdk.openapi.*;

import java.io.InputStream;
import java.net.URL;
import java.nio.*;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import voiceshare.VoiceShareServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
	VoiceActivity a;

	@Before
	public void start() {
		// The singleton outlives each activity; destroy() clears its listener and its recording
		// and initialised flags, so a test left recording can't make the next activity's start()
		// fail with -1.
		VoiceRecognizer.shareInstance().destroy();
		// lastRequest is static and kept across tests, and tests assert it is null when no request
		// should have been sent.
		WXAPIFactory.lastRequest = null;
		// The TestOnly test expects no saved link at first, while another test saves one.
		LinkUtil.saveLink(null);
		a = setupActivity(VoiceActivity.class);
	}

	/** Taps the main button, says words (none for null), and taps it again to stop. */
	void say(String words, byte[] pcm) {
		a.actionButton.performClick();
		if (words != null) {
			VoiceRecognizer.shareInstance().hear(words, pcm);
		}
		// hear() posts the volume callback to the main looper, and idling runs it before the
		// second click stops the recording.
		shadowOf(getMainLooper()).idle();
		a.actionButton.performClick();
		// stop() posts onGetVoicePackage with the heard PCM, or onGetError(30400) when nothing was
		// heard, because start() reset pcm to null.
		shadowOf(getMainLooper()).idle();
	}

	/** Samples of 0x4040: volume level 4. */
	static byte[] pcm(int length) {
		// Each little-endian pair 0x40,0x40 is the sample 16448; hear() takes the RMS of 16448,
		// divides by 4096 to about 4.02 and truncates to 4.
		byte[] pcm = new byte[length];
		Arrays.fill(pcm, (byte) 0x40);
		return pcm;
	}

	@Test
	public void recognisedWordsAreShownSavedPlayedAndKeptAsHongbaoSound() throws Exception {
		// The hint is the toast from setupActivity in start(); the end of this test checks that it
		// is not shown again once a hongbao sound is saved.
		assertEquals("说出包含\"红包\"的话可以设置个性红包提醒音哦", ShadowToast.getTextOfLatestToast());
		// 3200 bytes are 1600 samples, which is 0.1 s at 16 kHz.
		byte[] pcm = pcm(3200);
		a.actionButton.performClick();
		VoiceRecognizer.shareInstance().hear("抢 红包\n好的", pcm);
		shadowOf(getMainLooper()).idle();
		// The volume 4 from hear() picks the recog005 background while recording.
		assertEquals(R.drawable.recog005, shadowOf(a.actionButton.getBackground()).getCreatedFromResId());
		a.actionButton.performClick();
		shadowOf(getMainLooper()).idle();
		// The reply's words come one per newline, so this gives two lines; the shown text drops
		// the space and ends each line with \r\n.
		assertEquals("抢红包\r\n好的\r\n", ((TextView) a.findViewById(R.id.voice_result)).getText().toString());
		// The words contain 红包, so the button that keeps them as the hongbao sound appears.
		assertEquals(View.VISIBLE, a.hongbaoButton.getVisibility());
		String path = a.mFilePath + a.mWavFileName;
		// The recording is saved as a WAV: a 44-byte header followed by the PCM, with header
		// fields read little-endian as the format requires.
		ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path))).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(44 + pcm.length, wav.capacity());
		// Offset 24 holds the sample rate and offset 40 holds the data chunk size, here 3200.
		assertEquals(16000, wav.getInt(24));
		assertEquals(pcm.length, wav.getInt(40));

		// MediaInfo(1000, 0) gives the WAV a 1000 ms duration and no preparation delay for the
		// shadow player.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<MediaPlayer> players = new ArrayList<>();
		// Collects every MediaPlayer the activity creates, in order, so the test can tell reuse
		// from a new player.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Five clicks alternate between playing and not playing on players.get(0), which shows the
		// same player is toggled rather than recreated.
		for (boolean playing : new boolean[] { true, false, true, false, true }) {
			a.actionButton.performClick();
			assertEquals(playing, players.get(0).isPlaying());
		}
		// Two seconds outlast the 1000 ms track, so playback completes, and the next click then
		// plays through a second player.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		a.actionButton.performClick();
		assertTrue(players.get(1).isPlaying());

		a.hongbaoButton.performClick();
		// The hongbao button stores a file path under HONGBAO_SOUND_KEY, and the file there must
		// hold exactly the recorded WAV.
		String saved = new ConfigReader().read(a, Constants.HONGBAO_SOUND_PREFS, Constants.HONGBAO_SOUND_KEY);
		assertArrayEquals(wav.array(), Files.readAllBytes(Paths.get(saved)));
		ShadowToast.reset();
		// With a sound saved, a new activity shows no hint toast.
		setupActivity(VoiceActivity.class);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void silenceShowsErrorCancelGoesIdleBackFinishes() {
		// Nothing is heard, so the stub reports error 30400, which the activity shows as the
		// voice_error entry at index 2.
		say(null, null);
		String error = a.getResources().getStringArray(R.array.voice_error)[2];
		assertEquals("出错啦: " + error, ((TextView) a.findViewById(R.id.voice_ongoing)).getText().toString());

		say("你好", pcm(320));
		// After a recognised utterance cancel is enabled, and clicking it disables it again.
		assertTrue(a.cancelButton.isEnabled());
		a.cancelButton.performClick();
		assertFalse(a.cancelButton.isEnabled());

		a.findViewById(R.id.ivBack).performClick();
		assertTrue(a.isFinishing());
		// start() gives -1 unless the recogniser is initialised and idle, so after back no new
		// recording can begin.
		assertNotEquals(0, VoiceRecognizer.shareInstance().start());
	}

	void shareServerAt(String url) {
		// commit() writes synchronously, so the server setting is stored before the test goes on.
		a.getSharedPreferences(Constants.SHARE_PREFS, 0).edit().putString(Constants.SHARE_SERVER_KEY, url).commit();
	}

	void share() throws InterruptedException {
		a.findViewById(R.id.share_voice_button).performClick();
		// The upload runs over real HTTP off the main thread, so the loop sleeps for real and
		// idles the looper to deliver its result, giving up after 200 × 25 ms = 5 s.
		for (int i = 0; i < 200 && a.progressDialog.isShowing(); i++) {
			Thread.sleep(25);
			shadowOf(getMainLooper()).idle();
		}
		assertFalse(a.progressDialog.isShowing());
	}

	@Test
	public void voiceIsUploadedAndItsPageSharedToMoments() throws Exception {
		// Port 0 lets the system choose a free port.
		VoiceShareServer server = new VoiceShareServer(0);
		try {
			shareServerAt(server.url());
			say("今天天气很好我们一起去公园散步吧", pcm(1600));
			// The first share uploads and stores a value under SHARE_KEY but sends no WeChat
			// request; the second share posts to Moments.
			share();
			assertNotNull(new ConfigReader().read(a, Constants.SHARE_PREFS, Constants.SHARE_KEY));
			assertNull(WXAPIFactory.lastRequest);
			share();
			SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
			assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
			// The spoken text is 16 characters, more than 14, so the title keeps the first 14 and
			// adds "...".
			assertEquals("说朋友圈-" + a.resultString.substring(0, 14) + "...", sent.message.title);
			String link = sent.message.mediaObject.webpageUrl;
			assertEquals(link, LinkUtil.getLink());
			// Fetching the shared link must return the WAV file byte for byte, which shows the
			// upload body was that file.
			try (InputStream page = new URL(link).openStream()) {
				assertArrayEquals(Files.readAllBytes(Paths.get(a.mFilePath + a.mWavFileName)), page.readAllBytes());
			}
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
	}

	@Test
	public void unreachableShareServerTimesOut() throws Exception {
		// Starting and then stopping a server takes a free port and leaves nothing listening on
		// it.
		VoiceShareServer server = new VoiceShareServer(0);
		server.stop();
		shareServerAt(server.url());
		say("你好", pcm(320));
		a.findViewById(R.id.share_voice_button).performClick();
		// The real sleep lets the background upload fail; idleFor then advances the main looper's
		// clock by 15 s, so delayed main-thread work such as the timeout runs.
		Thread.sleep(500);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertFalse(a.progressDialog.isShowing());
		assertEquals("分享超时, 请稍候再试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void testScreenSharesLastLinkAndQueuesOneSignIn() {
		TestOnly t = setupActivity(TestOnly.class);
		((EditText) t.findViewById(R.id.WXNickName)).setText("小明");
		// Nothing has been shared yet, because start() cleared the saved link.
		t.findViewById(R.id.shareToWXSession).performClick();
		assertEquals("还没有可分享的链接", ShadowToast.getTextOfLatestToast());
		assertNull(WXAPIFactory.lastRequest);

		// The screen shares whatever link LinkUtil holds, with the typed nickname as the title.
		LinkUtil.saveLink("http://127.0.0.1/voice/0");
		t.findViewById(R.id.shareToWXSession).performClick();
		SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
		assertEquals("小明", sent.message.title);
		assertEquals("http://127.0.0.1/voice/0", sent.message.mediaObject.webpageUrl);
		// The MMS button shares the same link to Moments instead of a chat.
		t.findViewById(R.id.shareToWXMMS).performClick();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.lastRequest).scene);

		// A second controller lets the test drive pause and resume.
		ActivityController<TestOnly> screen = Robolectric.buildActivity(TestOnly.class).setup();
		screen.get().findViewById(R.id.test).performClick();
		// Cleared so that only a request sent by resume is seen.
		WXAPIFactory.lastRequest = null;
		screen.pause().resume();
		// The click queued one sign-in, which the next resume sends with scope AuthState.request;
		// a later resume sends nothing.
		assertEquals(AuthState.request, ((SendAuth.Req) WXAPIFactory.lastRequest).scope);
		WXAPIFactory.lastRequest = null;
		screen.pause().resume();
		assertNull(WXAPIFactory.lastRequest);
	}
}
