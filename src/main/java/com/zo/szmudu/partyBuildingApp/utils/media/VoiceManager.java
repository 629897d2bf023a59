/*
 * Drives the record button, timer and tip text of a dialog around a MediaRecorder that writes AMR
 * files into one directory. A click on the record area switches between startRecord and
 * stopRecord. While a take runs, timeTask ticks once a second on the main looper, updates the
 * timer and ends the take itself at MAX_SECONDS. stopRecord either keeps the file and passes its
 * path to the VoiceCallBack or deletes it, then calls recFinish. The recording flag, recorder,
 * file and second counter are shared by these paths, which all run on the main thread.
 */
package com.zo.szmudu.partyBuildingApp.utils.media;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.youth.xframe.widget.XToast;
import com.zo.szmudu.R;

import java.io.File;
import java.util.Locale;

import org.xutils.common.util.LogUtil;

/**
 * 录音管理：驱动录音对话框（pb_dialog_audio_add）中的视图。
 * 点击 llayout_record 开始录音，再次点击结束；tv_record_time 显示录音时长，tv_record_tip 显示提示。
 * 录音文件保存在 [SD 卡或应用私有目录] + relDir 下，完成后通过 VoiceCallBack.voicePath 返回路径。
 * 对话框在录音过程中被关闭时，本次录音作废。
 */
public class VoiceManager {

    /**
     * 最长录音时间（秒）
     */
    private static final int MAX_SECONDS = 60;
    /**
     * 最短有效录音时间（秒）
     */
    private static final int MIN_SECONDS = 1;

    /**
     * Directory for the takes; it is created on the first startRecord, not in the constructor.
     */
    private final File dir;
    private final TextView tvTime;
    private final TextView tvTip;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VoiceCallBack voiceCallBack;
    private MediaRecorder recorder;
    private File recordFile;
    /**
     * Whole seconds counted by timeTask since the start. A stop before the first tick leaves it at
     * 0, which is below MIN_SECONDS.
     */
    private int seconds;
    /**
     * True between a successful recorder.start() and stopRecord; the click, dismiss and tick paths
     * all branch on it.
     */
    private boolean recording = false;

    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // Example: the 60th tick sets seconds to 60, shows 01:00 and stops the take as kept,
            // without posting another tick.
            seconds++;
            showTime();
            if (seconds >= MAX_SECONDS) {
                stopRecord(true);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public VoiceManager(Context context, Dialog dialog, String relDir) {
        String base;
        // The base is external storage when mounted, else the app's private files dir; e.g. relDir
        // "voice" gives <base>/voice.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            base = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            base = context.getFilesDir().getAbsolutePath();
        }
        dir = new File(base, relDir);

        // The dialog's content view must already contain these three ids, or the calls below fail
        // on null views.
        View llRecord = dialog.findViewById(R.id.llayout_record);
        tvTime = (TextView) dialog.findViewById(R.id.tv_record_time);
        tvTip = (TextView) dialog.findViewById(R.id.tv_record_tip);
        showTime();
        tvTip.setText("点击开始录音");
        llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    stopRecord(true);
                } else {
                    startRecord();
                }
            }
        });
        // Dismissing the dialog during a take discards it. This replaces any dismiss listener set
        // on the dialog earlier.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (recording) {
                    stopRecord(false);
                }
            }
        });
    }

    public void setVoiceListener(VoiceCallBack voiceCallBack) {
        this.voiceCallBack = voiceCallBack;
    }

    private void startRecord() {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names differ by the millisecond clock, so each take gets its own file.
        recordFile = new File(dir, "mudu" + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtil.e("录音失败：" + e.getMessage());
            // On any setup failure the recorder is released and recording stays false, so the next
            // click simply tries again.
            releaseRecorder();
            XToast.error("录音失败，请检查录音权限");
            return;
        }
        recording = true;
        seconds = 0;
        showTime();
        tvTip.setText("正在录音，点击结束");
        handler.postDelayed(timeTask, 1000);
    }

    /**
     * @param keep true 保存并回调录音路径；false 作废本次录音
     */
    private void stopRecord(boolean keep) {
        // The flag is cleared and the pending tick removed before stopping, so timeTask cannot
        // fire again for this take.
        recording = false;
        handler.removeCallbacks(timeTask);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时没有有效数据
            keep = false;
        }
        releaseRecorder();
        // Example: a click 0.5 s after the start finds seconds still at 0 and discards the take
        // with a warning.
        if (keep && seconds < MIN_SECONDS) {
            XToast.warning("录音时间太短");
            keep = false;
        }
        if (keep) {
            tvTip.setText("录音完成，点击重新录音");
            if (voiceCallBack != null) {
                voiceCallBack.voicePath(recordFile.getAbsolutePath());
            }
        } else {
            // A discarded take loses its file, and the timer goes back to 00:00.
            recordFile.delete();
            seconds = 0;
            showTime();
            tvTip.setText("点击开始录音");
        }
        if (voiceCallBack != null) {
            voiceCallBack.recFinish();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void showTime() {
        // Example: 75 seconds shows "01:15"; the fixed locale keeps ASCII digits.
        tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
