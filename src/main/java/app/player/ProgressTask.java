/*
 * Timer task that sends the owner's current playback position in milliseconds to its listener each
 * time the timer runs it.
 */
package app.player;

import java.util.TimerTask;

public class ProgressTask extends TimerTask {
    public final MediaPlayerHelper owner;

    public ProgressTask(MediaPlayerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            // Runs on the timer thread and reads owner.player without a null check.
            owner.listener.onProgress((long) (owner.player.getCurrentPosition()));
        }
    }
}
