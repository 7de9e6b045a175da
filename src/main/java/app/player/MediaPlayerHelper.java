/*
 * Wraps one MediaPlayer for audio playback from an app asset or a Uri, keeping an integer status
 * and reporting status changes, duration and position to a PlaybackListener. preparePlayer creates
 * the player on first use, wires its callbacks, sets the source and prepares asynchronously.
 * preparedListener then seeks to seekPosition and either starts playing or stays paused. pause,
 * resume and stop move between states and start or cancel a 100 ms progress task on a shared
 * Timer, switching an optional Visualizer on and off with them. release tears everything down.
 */
package app.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.lb.timecountdown.application.IApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放辅助类
 * */
public class MediaPlayerHelper {

    /**
     * Created by preparePlayer and nulled by release; resume's branch for status 0 or 1 uses it
     * without a null check, so it must exist in those states.
     */
    public MediaPlayer player;

    /**-1 空闲，0 已准备，1 暂停，2 播放中，3 播放完成，4 出错，5 已停止*/
    public int status = -1;

    public PlaybackListener listener;

    public TimerTask progressTask;

    /**
     * Millisecond position handed to seekTo each time preparation completes; volatile so a value
     * written on another thread is seen by the prepared callback.
     */
    public volatile int seekPosition;

    /**
     * Filled from getDuration when preparation completes, then passed to onDurationReady.
     */
    public int duration;

    /**
     * When true, the next preparation stays paused at seekPosition with status 0 and clears the
     * flag, so it applies to one preparation only.
     */
    public boolean restartOnPrepare;

    /**支持的变速，倍速*/
    public float speed = 1.0f;

    /**
     * Chooses the source in preparePlayer: 3 opens assetPath from the app assets, 2 uses uri.
     */
    public int sourceType;

    public Uri uri;

    public String assetPath;

    /**
     * Read when the player is created, so setting it later cannot create a Visualizer and only
     * affects enabling one that already exists.
     */
    public boolean visualizerEnabled;

    public Visualizer visualizer;

    /**
     * Applied with setLooping on every preparation; while true, completion keeps the progress task
     * and visualizer running.
     */
    public boolean looping = false;

    /**发生错误回调*/
    public MediaPlayer.OnErrorListener errorListener = (mp, what, extra) -> {
        // Status 4 is set before stop so that stop takes its reset branch; returning false makes
        // MediaPlayer also call the completion listener.
        logMessage("播放异常");
        updateStatus(4);
        stop();
        return false;
    };

    /**一首音乐播放完成*/
    public MediaPlayer.OnCompletionListener completionListener = (mp) -> {
        logMessage("音频播放完成");
        // The status change to 3 reaches the listener before onCompletion.
        this.updateStatus(3);
        if (!looping) {
            cancelProgressTask();
            if (visualizerEnabled && visualizer != null) {
                visualizer.setEnabled(false);
            }
        }
        if (listener != null) {
            listener.onCompletion();
        }
    };

    /**准备调用start完业务*/
    public MediaPlayer.OnPreparedListener preparedListener = (mp)->{
        logMessage("音频播放资源准备完毕,开始播放");
        this.duration = mp.getDuration();

        // Both branches leave the player paused at the start: from API 24 a nonzero speed and then
        // speed 0, below it start then pause.
        if (supportsSpeedControl()) {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(1.5f));
            mp.setPlaybackParams(new PlaybackParams().setSpeed(0));
        } else {
            mp.start();
            mp.pause();
        }
        // Seeks while paused, so playback or the held position begins at seekPosition.
        mp.seekTo(seekPosition);

        // Held-paused case: status becomes 0, which resume accepts as a playable state.
        if (restartOnPrepare) {
            restartOnPrepare = false;
            status = 0;
            if (listener != null) {
                listener.onStatusChanged(0);
            }
        } else {
            // Playback begins at the chosen speed; at speed 2.0 the player runs at double rate
            // from seekPosition.
            if (supportsSpeedControl()) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } else {
                mp.start();
            }
            this.updateStatus(2);

            // Reports position right away and then every 100 ms on the timer thread.
            progressTask = new ProgressTask(this);
            this.timer.schedule(progressTask, 0L, 100L);
            if (visualizerEnabled && visualizer != null) {
                visualizer.setEnabled(true);
            }
        }
        // Sent in both branches, after any status change.
        if (listener != null) {
            listener.onDurationReady(duration);
        }
    };

    /**定时文本回调*/
    public MediaPlayer.OnTimedTextListener timedTextListener = (mp, text)->{
        logMessage("计时器任务回调=" + text.getText());
    };

    /**进度波动完成*/
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener = (mp)-> {
        logMessage("进度波动完成回调");
    };

    /**
     * Both callbacks are empty, so captured data is dropped.
     */
    public Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {
        @Override
        public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
                                          int samplingRate) {
        }

        @Override
        public void onFftDataCapture(Visualizer visualizer, byte[] bytes,
                                     int samplingRate) {

        }
    };


    /**进度回调计时器*/
    public Timer timer = new Timer();

    public MediaPlayerHelper() {
        AudioManager audioManager = (AudioManager) IApplication.instance.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void logMessage(String msg) {
        Log.i("MediaPlayerHelper", msg);
    }

    /**
     * SDK 24 gives true and SDK 23 gives false; pause and resume use speed changes when true and
     * pause/start when false.
     */
    public boolean supportsSpeedControl() {
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion > 23) {
            return true;
        } else {
            return false;
        }
    }

    public void pause() {
        logMessage("暂停播放音频");
        // Only acts while playing; in status 0, 1 or 5 it returns without touching the player.
        if (status != 2) {
            return;
        }
        if (player == null) {
            return;
        }
        if (supportsSpeedControl()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(0));
        } else {
            player.pause();
        }
        setStatus(1);
        cancelProgressTask();
        if (visualizerEnabled && visualizer != null) {
            visualizer.setEnabled(false);
        }
    }

    /**
     * Resets before releasing the player, then frees the visualizer, the task and the timer; a
     * cancelled Timer accepts no new tasks.
     */
    public void release() {
        if (player != null) {
            player.reset();
        }
        if (player != null) {
            player.release();
        }
        player = null;
        if (visualizer != null) {
            visualizer.release();
        }
        visualizer = null;
        cancelProgressTask();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    public void resume() {
        logMessage("播放音频 status=" + status);
        // Status 2 is already playing and -1 has never been prepared, so both return at once.
        if (status == 2) {
            return;
        }
        if (status == -1) {
            return;
        }
        if (status == 1 || status == 0) {
            if (supportsSpeedControl()) {
                if (speed == 1.0) {
                    this.player.setPlaybackParams(new PlaybackParams().setSpeed(1.5f));
                }
                this.player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } else {
                this.player.start();
            }
            setStatus(2);
            this.progressTask = new ProgressTask(this);
            timer.schedule(progressTask, 0L, 100L);
            if (visualizerEnabled && visualizer != null) {
                // Calls setEnabled a second time only when the first call returns -5.
                if (-5 == visualizer.setEnabled(true)) {
                    visualizer.setEnabled(true);
                }
            }
        } else {
            // Statuses 3, 4 and 5 land here and prepare again unless the player is still playing;
            // preparation then resumes from seekPosition.
            if (this.player == null || !this.player.isPlaying()) {
                this.preparePlayer();
            }
        }
    }

    public void stop() {
        logMessage("停止播放音频");
        if (status == -1) {
            return;
        }
        if (player == null) {
            return;
        }
        // A player in the Error state (4) allows only reset, which leaves it idle.
        if (status == 4) {
            this.player.reset();
        } else {
            this.player.stop();
        }
        setStatus(5);
        cancelProgressTask();
        if (visualizerEnabled && visualizer != null) {
            visualizer.setEnabled(false);
        }
    }

    /**
     * Safe when nothing is scheduled; nulling the field keeps a cancelled task from being
     * cancelled again.
     */
    public final void cancelProgressTask() {
        if (progressTask != null) {
            progressTask.cancel();
        }
        progressTask = null;
    }

    /**初始化资源已经准备*/
    public final void preparePlayer() {
        // The player is built only once, so listeners and the visualizer are attached once; later
        // calls reuse it.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(errorListener);
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(preparedListener);
            player.setOnTimedTextListener(timedTextListener);
            player.setOnSeekCompleteListener(seekCompleteListener);
            if (visualizerEnabled) {
                if (visualizer != null) {
                    visualizer.release();
                    visualizer = null;
                }
                // Bound to the player's audio session, using the largest capture size and the
                // fastest rate, with waveform capture on and FFT off.
                visualizer = new Visualizer(player.getAudioSessionId());
                int max = Visualizer.getMaxCaptureRate();
                int caputerSize = Visualizer.getCaptureSizeRange()[1];
                visualizer.setCaptureSize(caputerSize);
                visualizer.setDataCaptureListener(captureListener, max, true, false);
            }
        }

        if (player != null) {
            // Returns the player to idle so that setDataSource is allowed again.
            player.reset();
        }

        try {
            switch (sourceType) {
                case 3:
                    // Assets live inside the package, so they are read through a descriptor with
                    // an offset and length.
                    AssetFileDescriptor descriptor = IApplication.instance.getAssets().openFd(assetPath);
                    player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    break;
                case 2:
                    player.setDataSource(IApplication.instance, uri);
                    break;
                case 1:
                    player.setDataSource((String)null);
                    break;
            }
            player.setLooping(looping);
            // Returns at once; playback continues in preparedListener.
            player.prepareAsync();
        } catch (Exception exception) {
            exception.printStackTrace();
            logMessage("资源初始化异常");
        }

    }

    public final void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }

    /**
     * Same effect as setStatus, for use inside the class.
     */
    private void updateStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }

    public interface PlaybackListener {

        void onCompletion();
        /**状态发生变化*/
        void onStatusChanged(int status);
        /**当前播放的进度回调*/
        void onProgress(long progress);
        /**资源准备完毕*/
        void onDurationReady(long duration);

    }

}
