package app.focus.core.data;

import app.player.MediaPlayerHelper;

import com.lb.timecountdown.service.TimeService;

/**
 * Player events of the white noise. The noise loops, so they are only logged.
 */
public class PlayerListener implements MediaPlayerHelper.PlaybackListener {
    public final TimeService service;

    public PlayerListener(TimeService service) {
        this.service = service;
    }

    @Override
    public void onCompletion() {
        service.logInfo("bgm completed");
    }

    @Override
    public void onStatusChanged(int status) {
        service.logInfo("bgm status " + status);
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onDurationReady(long duration) {
        service.logInfo("bgm duration " + duration);
    }
}
