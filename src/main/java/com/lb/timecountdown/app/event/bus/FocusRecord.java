/*
 * Bundles a FocusItem with its pause start time and the background-music and keep-screen-on
 * states. The two-argument constructor leaves both states false; the four-argument one chains to
 * it and then sets them.
 */
package com.lb.timecountdown.app.event.bus;

import com.lb.timecountdown.db.entity.FocusItem;

/**
 * The focus session passed between the focus screen and TimeService.
 */
public class FocusRecord {
    public FocusItem focusItem;
    public long pauseStartTime;
    public boolean bgmPlaying;
    public boolean screenKeepOn;

    public FocusRecord(FocusItem focusItem, long pauseStartTime) {
        this.focusItem = focusItem;
        this.pauseStartTime = pauseStartTime;
    }

    public FocusRecord(boolean bgmPlaying, boolean screenKeepOn, long pauseStartTime, FocusItem focusItem) {
        this(focusItem, pauseStartTime);
        this.bgmPlaying = bgmPlaying;
        this.screenKeepOn = screenKeepOn;
    }
}
