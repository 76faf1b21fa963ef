/*
 * Runs a record-and-recognize screen. A button press starts the shared VoiceRecognizer, whose
 * voice packets go out through an HttpPacker and whose server replies are fed back to the
 * recognizer, which reports text results, volume levels and errors to this activity. The final
 * result is turned into a WAV file on external storage, which the same button can then play, pause
 * and resume through a Recorder. One int field, state, drives both what runStateAction does on a
 * press and how setState styles the buttons. The recognizer is initialized in onResume and
 * destroyed on the back key, and sharing starts a ShareWorker thread behind a progress dialog with
 * a 15-second timeout message.
 */
package com.tencent.eyeplan.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.wx.net.HttpClientListener;
import com.qq.wx.net.HttpPacker;
import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.qq.wx.voice.recognizer.VoiceRecognizerListener;
import com.qq.wx.voice.recognizer.VoiceRecognizerResult;
import com.qq.wx.voice.recognizer.VoiceRecordData;
import com.qq.wx.voice.recognizer.VoiceRecordState;
import com.tencent.eyeplan.EPP.VoiceShareInfo;
import com.tencent.eyeplan.R;
import com.tencent.eyeplan.audio.Recorder;
import com.tencent.eyeplan.audio.WavHeader;
import com.tencent.eyeplan.util.ConfigReader;
import com.tencent.eyeplan.util.Constants;
import com.tencent.eyeplan.util.LinkUtil;
import com.tencent.eyeplan.util.ShareUtil;
import com.tencent.eyeplan.util.StatTracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class VoiceActivity extends Activity implements HttpClientListener, VoiceRecognizerListener {
    /**
     * Return code of the last recognizer init in initRecognizer; a nonzero value means init failed
     * and a toast was shown.
     */
    private int initResult = 0;
    /**
     * onVolumeChanged clamps volume levels to 0..MAX_VOLUME_LEVEL-1, with one drawable per level.
     */
    private final int MAX_VOLUME_LEVEL = 8;

    Button actionButton;

    /**
     * Recognition states. Playback uses the bare values 1 (playing), 3 (paused) and 4 instead of
     * named constants, and state stays 0 until onCreate sets ST_IDLE.
     */
    private final int ST_IDLE = 10;
    private final int ST_RUNNING = 12;
    private final int ST_FINISHED = 14;
    private int state = 0;

    Button cancelButton;
    private Button shareButton;
    private ImageView backImage;
    private TextView ongoingText;
    private TextView resultText;
    Button hongbaoButton;
    Handler timeoutHandler;
    ProgressDialog progressDialog;

    /**
     * Directory and file name of the recognized recording: saveWavFile writes it, runStateAction
     * plays it and cancelRecognition deletes it.
     */
    public String mFilePath = Environment.getExternalStorageDirectory().getPath() + "/EyePlan/wav/";
    public String mWavFileName = "rec.wav";

    String wavDirectory = Environment.getExternalStorageDirectory().getPath() + "/EyePlan/wav/";
    String hongbaoWavName = "hongbao.wav";
    /**
     * Last WAV bytes built in onGetResult, a header followed by the PCM data.
     */
    byte[] voiceData = null;
    /**
     * Recognized text, with each word followed by CRLF; it is also the source of the share
     * headline in onShareInfo.
     */
    String resultString;

    /**
     * Carries voice packets to the server; its replies come back through onHttpResponse because
     * onCreate registers this activity as its listener.
     */
    HttpPacker httpPacker = new HttpPacker();
    Recorder recorder;
    VoiceShareInfo shareInfo = null;
    ShareUtil shareUtil = null;
    ByteArrayOutputStream voiceBuffer = new ByteArrayOutputStream();

    /**
     * The Recorder and both Handlers are built here, before onCreate, and the Handlers bind to the
     * looper of the thread that constructs the activity.
     */
    public VoiceActivity() {
        super();

        recorder = new Recorder(new RecorderCallback(this));
        handler = new Handler(new HandlerCallback(this));
        timeoutHandler = new Handler(new TimeoutCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voice);
        httpPacker.setListener(this);

        StatTracker.getInstance().report(this, "800001");

        this.backImage = (ImageView) this.findViewById(R.id.ivBack);
        this.backImage.setOnClickListener(new BackClickListener(this));

        this.ongoingText = (TextView) this.findViewById(R.id.voice_ongoing);

        this.actionButton = (Button) this.findViewById(R.id.action_button);
        this.cancelButton = (Button) this.findViewById(R.id.cancel_button);
        this.shareButton = (Button) this.findViewById(R.id.share_voice_button);
        this.hongbaoButton = (Button) this.findViewById(R.id.btnHBSound);
        // The red-packet sound button stays hidden until a result containing 红包 arrives.
        this.hongbaoButton.setVisibility(View.GONE);

        this.resultText = (TextView) this.findViewById(R.id.voice_result);
        this.resultText.setVisibility(View.GONE);

        // 开始时分享不能使用
        this.shareButton.setEnabled(false);
        // State is set directly rather than through setState, so the initial button look comes
        // from the layout.
        state = ST_IDLE;

        actionButton.setOnClickListener(new ActionClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));

        shareButton.setOnClickListener(new ShareClickListener(this));

        hongbaoButton.setOnClickListener(new HongbaoClickListener(this));

        // A null value means no red-packet sound has been saved yet, so the hint toast is shown.
        String voiceconf = new ConfigReader().read(this, Constants.HONGBAO_SOUND_PREFS, Constants.HONGBAO_SOUND_KEY);

        if (voiceconf == null) {
            Toast.makeText(this.getApplicationContext(), "说出包含\"红包\"的话可以设置个性红包提醒音哦", Toast.LENGTH_LONG).show();
        }

        shareUtil = ShareUtil.getInstance(this);
    }

    /**
     * Maps a UI action code to a handler: 0 advances the main button's state machine, 1 cancels
     * and 2 shares; any other code does nothing.
     */
    void dispatchState(int action) {
        switch (action) {
            case 0:
                runStateAction();
                break;
            case 1:
                cancelRecognition();
                break;
            case 2:
                shareVoice();
                break;
        }
    }

    /**
     * The main button's behaviour depends on state: idle starts recognition, running stops it, and
     * finished leads into the playback cycle.
     */
    private void runStateAction() {
        switch (state) {
            case ST_IDLE:
                // On a failed start, state stays ST_IDLE, so the next press tries again.
                if (startRecognition() == 0) {
                    setState(ST_RUNNING);
                    ongoingText.setText("录音中...");
                    StatTracker.getInstance().report(this, "800002");
                } else {
                    // 启动识别失败
                    ongoingText.setText("发生错误, 请检查网络稍候再试.");
                }
                this.hongbaoButton.setVisibility(View.GONE);
                break;

            case ST_RUNNING:
                // Stopping marks the screen finished at once; the final result and the WAV file
                // arrive later through onGetResult.
                VoiceRecognizer.shareInstance().stop();
                setState(ST_FINISHED);
                break;

            // Both 4 and finished start playback of the saved file and move to state 1; pressing
            // again in state 1 pauses (3), and in 3 resumes (1).
            case 4:
                recorder.play(mFilePath + mWavFileName);
                setState(1);
                break;

            case ST_FINISHED:
                recorder.play(mFilePath + mWavFileName);
                setState(1);
                break;

            case 1:
                recorder.pause();
                setState(3);
                break;

            case 3:
                recorder.resume();
                setState(1);
                break;

            default:
                break;
        }
    }

    /**
     * Stops any playback in states 1, 3 or 4, cancels the recognizer, deletes the saved WAV and
     * returns to idle; onGetError also calls it before showing its own message.
     */
    private void cancelRecognition() {
        switch (state) {
            case 1:
            case 3:
            case 4:
                recorder.stop();
                break;
            default:
                break;
        }

        actionButton.setEnabled(true);
        cancelButton.setEnabled(false);

        int result = VoiceRecognizer.shareInstance().cancel();
        // A nonzero cancel result resets the prompt; on zero the prompt text is left as it was.
        if (result != 0) {
            ongoingText.setText("点击开始说话");
        }
        File file = new File(mFilePath, mWavFileName);
        if (file.exists()) {
            file.delete();
        }
        // setState(ST_IDLE) also disables cancel and share and hides the result text.
        setState(ST_IDLE);
    }

    /**
     * The user cannot dismiss the dialog. A message with what=2 is posted to timeoutHandler after
     * 15 s, while ShareWorker runs on its own thread.
     */
    private void shareVoice() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("正在生成分享页面...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Message timeoutMsg = Message.obtain();
        timeoutMsg.what = 2;
        timeoutHandler.sendMessageDelayed(timeoutMsg, 15 * 1000);
        new ShareWorker(this).start();
    }


    @Override
    public void onResume() {
        super.onResume();

        initRecognizer();
    }

    /**
     * Without a stored share config, ShareUtil is only registered and nothing is shared; otherwise
     * a web page is shared with the given link, the link is saved and a stat is reported.
     */
    protected void onShareInfo(VoiceShareInfo info) {
        String cgi = info.shareLink;
        Log.v("Voice", cgi);
        String headline = "示范";
        String voiceconf = new ConfigReader().read(this, Constants.SHARE_PREFS,
                Constants.SHARE_KEY);
        if (voiceconf == null) {
            ShareUtil.getInstance(this);
            ShareUtil.register(this);
        } else {
            if (resultString != null)
                headline = resultString.length() <= 15 ? resultString : resultString.substring(0, 14);
            shareUtil.shareWebPage(this, cgi, "说朋友圈-" + headline + "...", "听你的声音");
            LinkUtil.saveLink(cgi);
            StatTracker.getInstance().report(getApplicationContext(), "90");
        }
    }


    public Handler handler;

    /**
     * Stores newState first and then restyles the buttons. States 1, 3 and 4 fall to the default
     * branch, which leaves share enabled and text visibility as they were.
     */
    void setState(int newState) {

        Log.i("Voice", "From: " + state + " To: " + newState);

        this.state = newState;
        switch (state) {
            case ST_IDLE:
                actionButton.setBackgroundResource(R.drawable.recogstart);
                actionButton.setEnabled(true);
                cancelButton.setBackgroundResource(R.drawable.recogcancelgray);
                cancelButton.setEnabled(false);
                shareButton.setEnabled(false);
                ongoingText.setVisibility(View.VISIBLE);
                resultText.setVisibility(View.GONE);
                break;

            case ST_RUNNING:
                cancelButton.setBackgroundResource(R.drawable.recogcancel);
                cancelButton.setEnabled(true);
                ongoingText.setText("正在识别...");
                break;

            case ST_FINISHED:
                actionButton.setBackgroundResource(R.drawable.synplay);
                actionButton.setEnabled(true);
                cancelButton.setBackgroundResource(R.drawable.recogcancel);
                cancelButton.setEnabled(true);
                shareButton.setEnabled(true);
                break;

            default:
                actionButton.setBackgroundResource(R.drawable.recogstart);
                actionButton.setEnabled(true);
                cancelButton.setBackgroundResource(R.drawable.recogcancelgray);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseRecognizer();
            finish();
        }
        // The back key still reaches super after the recognizer is destroyed and finish is
        // requested.
        return super.onKeyDown(keyCode, event);
    }

    final void releaseRecognizer() {
        VoiceRecognizer.shareInstance().destroy();
    }

    /**
     * Runs on every onResume, so the silent time and listener are reapplied each time the screen
     * returns.
     */
    private void initRecognizer() {
        VoiceRecognizer.shareInstance().setSilentTime(5000);
        VoiceRecognizer.shareInstance().setListener(this);

        initResult = VoiceRecognizer.shareInstance().init(this.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        if (initResult != 0) {
            Toast.makeText(this, "初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    //开始录音
    private int startRecognition() {
        int result = 0;
        // Returns 0 on success and -1 on failure; runStateAction moves to ST_RUNNING only on 0.
        if (VoiceRecognizer.shareInstance().start() == 0) {
            // 启动成功
            ongoingText.setText("语音已开启，请说话…");
            ongoingText.setVisibility(View.VISIBLE);
            resultText.setVisibility(View.GONE);
        } else {
            // 启动失败
            ongoingText.setText("启动失败");
            actionButton.setEnabled(true);
            result = -1;
        }

        return result;
    }


    @Override
    public void onGetError(int errorCode) {
        // Cancels first, which resets state and deletes the file, then replaces the prompt with
        // the error text.
        cancelRecognition();

        String[] errStrings = getResources().getStringArray(R.array.voice_error);
        int index = errorCategory(errorCode);
        // Category 0 always gets the generic message, as does a category index beyond the end of
        // the string array.
        if (index < errStrings.length && index > 0) {
            ongoingText.setText("出错啦: " + errStrings[index]);
        } else {
            ongoingText.setText("出错啦: 没录到你的声音.");
        }
    }

    /**
     * Buckets an error code by range: up to 30209 gives 0, 30210–30309 gives 1, 30310–30509 gives
     * 2, 30510–30609 gives 3, and anything higher gives 4. For example, 30400 gives 2 and 30150
     * gives 0.
     */
    private int errorCategory(int code) {
        if (code > 30109) {
            if (code > 30209) {
                if (code <= 30309) {
                    return 1;
                }
                if (code <= 30509) {
                    return 2;
                }
                if (code <= 30609) {
                    return 3;
                }
                return 4;
            }
        }

        return 0;
    }

    @Override
    public void onGetResult(final VoiceRecognizerResult result) {
        // Reset first, so a result without words shows empty text.
        resultString = "";

        if (result != null && result.words != null) {

            int count = result.words.size();
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < count; i++) {
                VoiceRecognizerResult.Word word = result.words.get(i);
                if (word == null || word.text == null) continue;
                // Spaces are stripped inside each word and each word ends with CRLF; for example,
                // the words "ab c" and "d" give "abc\r\nd\r\n".
                text.append(word.text.replace(" ", ""));
                text.append("\r\n");
            }
            resultString = text.toString();

            try {
                // Re-decodes the platform-default bytes as UTF-8 before checking for 红包; any match
                // reveals the red-packet button.
                resultString = new String(resultString.getBytes(), "UTF-8");
                if (resultString.contains("红包")) {
                    this.hongbaoButton.setVisibility(View.VISIBLE);
                    StatTracker.getInstance().report(this, "800003");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        ongoingText.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        resultText.setText(resultString);

        //------ received all package -----
        if (result.isEnd) {

            if (result.voicePack != null) {
                // Converts the recognizer's packed voice to PCM, then prepends a WavHeader sized
                // to the PCM byte count, so saveWavFile writes header plus samples.
                VoiceRecordData pcmData = VoiceRecognizer.shareInstance().processPackToPCM(result.voicePack);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    byte pcmBuffer[] = pcmData.getVoiceData();
                    WavHeader wavhdr = new WavHeader(pcmBuffer.length);
                    baos.write(wavhdr.toByteArray());
                    baos.write(pcmBuffer);
                    baos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                voiceData = baos.toByteArray();
                saveWavFile(voiceData);
                onRecordingFinished();
            }

            // Reached even without a voice pack, so the end result always switches the button to
            // its play look.
            setState(ST_FINISHED);
        }
    }

    private void onRecordingFinished() {
        setState(ST_FINISHED);
    }

    @Override
    public void onGetVoicePackage(byte[] data, String extraInfo) {
        if (data == null) {
            httpPacker.doSend(1, extraInfo, data);
        } else {
            httpPacker.doSend(6, extraInfo, data);
        }
    }

    // Inheritate from HttpClientListener.
    @Override
    public void onHttpResponse(int resType, int requestID, int errorCode, byte[] dataBuffer) {
        // Completes the round trip: every reply buffer goes back to the recognizer, whatever
        // errorCode says.
        VoiceRecognizer.shareInstance().recvResponse(dataBuffer);
    }

    @Override
    public void onGetVoiceRecordState(VoiceRecordState state) {
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Clamps the volume to 0..7; for example, -3 shows recog001 and 12 shows recog008.
        if (volume < 0)
            volume = 0;
        else if (volume >= MAX_VOLUME_LEVEL)
            volume = 7;
        if (actionButton != null) {
            // Volume animates the button only while recognizing, so the playback and idle looks
            // are not overwritten.
            if (state != ST_RUNNING) {
                return;
            }
            switch (volume) {
                case 0:
                    actionButton.setBackgroundResource(R.drawable.recog001);
                    break;
                case 1:
                    actionButton.setBackgroundResource(R.drawable.recog002);
                    break;
                case 2:
                    actionButton.setBackgroundResource(R.drawable.recog003);
                    break;
                case 3:
                    actionButton.setBackgroundResource(R.drawable.recog004);
                    break;
                case 4:
                    actionButton.setBackgroundResource(R.drawable.recog005);
                    break;
                case 5:
                    actionButton.setBackgroundResource(R.drawable.recog006);
                    break;
                case 6:
                    actionButton.setBackgroundResource(R.drawable.recog007);
                    break;
                case 7:
                    actionButton.setBackgroundResource(R.drawable.recog008);
                    break;
                default:
                    actionButton.setBackgroundResource(R.drawable.recogstart);
                    break;
            }
        }
    }

    /**
     * Creates the folder and file as needed, then overwrites the file with the given bytes. Each
     * failure is only logged, and if the stream cannot be opened nothing is written.
     */
    private void saveWavFile(byte[] waveByte) {
        File folder = new File(mFilePath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File newFile = new File(mFilePath, this.mWavFileName);
        if (!newFile.exists()) {
            try {
                newFile.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fos != null) {
            // try-with-resources closes the stream after the write, even if the write throws.
            try (FileOutputStream out = fos) {
                out.write(waveByte);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
