/*
 * Wraps one MediaPlayer that streams audio from a URL and mirrors playback on an optional SeekBar.
 * playUrl and pause post their work to a main-looper Handler, so they run in order on the main
 * thread; prepared and currentUrl carry state between calls. playUrl either resumes the already
 * prepared URL or resets and prepares asynchronously. onPrepared starts playback, and progressTask
 * polls the position every 500 ms while audio plays. Pause, completion and errors stop the
 * polling. stop releases the player and clears pending posts, after which playUrl and pause do
 * nothing because mediaPlayer is null.
 */
package com.zo.szmudu.partyBuildingApp.utils.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import org.xutils.common.util.LogUtil;

/**
 * 网络音频播放器，播放进度显示在传入的 SeekBar 上（可拖动定位）。
 * playUrl 可在子线程调用，实际操作都切回主线程执行。
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    /**
     * 进度刷新间隔（毫秒）
     */
    private static final int PROGRESS_INTERVAL = 500;

    /**
     * Set to null by stop(); each posted task checks for that before using it.
     */
    public MediaPlayer mediaPlayer;
    private final SeekBar seekBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * URL last given to setDataSource. It is cleared on failure so the next playUrl with the same
     * URL prepares again instead of resuming.
     */
    private String currentUrl;
    /**
     * True only between onPrepared and the next reset, error or stop. It guards seek, pause, stop
     * and progress calls that MediaPlayer rejects in other states.
     */
    private boolean prepared = false;

    /**
     * Reschedules itself only while playing, so polling ends on its own after a pause or the end
     * of the track.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                if (seekBar != null) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public Player(SeekBar seekBar) {
        this.seekBar = seekBar;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // fromUser separates drags from progressTask's own setProgress calls, which
                    // would otherwise seek back to the current position.
                    if (fromUser && mediaPlayer != null && prepared) {
                        mediaPlayer.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
    }

    /**
     * 播放网络音频；同一地址暂停后再次调用为继续播放
     */
    public void playUrl(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer == null) {
                    return;
                }
                // The same prepared URL resumes from where it paused; if it is already playing,
                // the call does nothing.
                if (prepared && url != null && url.equals(currentUrl)) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        startProgress();
                    }
                    return;
                }
                try {
                    // Cleared before reset so the seek listener and progress task leave the player
                    // alone while it prepares.
                    prepared = false;
                    currentUrl = url;
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    // Prepares without blocking the main thread; playback continues in onPrepared.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    LogUtil.e("音频播放失败：" + e.getMessage());
                    currentUrl = null;
                }
            }
        });
    }

    /**
     * 暂停
     */
    public void pause() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                handler.removeCallbacks(progressTask);
            }
        });
    }

    /**
     * 停止并释放播放器，之后不能再使用
     */
    public void stop() {
        // Drops queued playUrl and pause tasks as well as progress polling. Unlike the other
        // controls, stop runs directly on the calling thread.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            try {
                // stop() is called only after preparation, since MediaPlayer rejects it in earlier
                // states.
                if (prepared) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        currentUrl = null;
    }

    /**
     * Removing before posting keeps a single polling chain; two resumes in a row do not double the
     * update rate.
     */
    private void startProgress() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (seekBar != null) {
            // Duration is in milliseconds, so the bar's progress values are playback positions in
            // milliseconds.
            seekBar.setMax(mp.getDuration());
            seekBar.setProgress(0);
        }
        mp.start();
        startProgress();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressTask);
        if (seekBar != null) {
            seekBar.setProgress(seekBar.getMax());
        }
        // 播放完后再点播放从头开始
        if (prepared) {
            // prepared stays true after the rewind, so the next playUrl with the same URL takes
            // the resume branch and plays from the start.
            mp.seekTo(0);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (seekBar != null) {
            // Buffer percent is scaled to the bar's range; for example, a max of 200000 ms at 40%
            // gives 80000.
            seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.e("音频播放出错：" + what + "," + extra);
        prepared = false;
        currentUrl = null;
        handler.removeCallbacks(progressTask);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }
}
