package com.lb.timecountdown.ui;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleSeekBarTest {

    private static void touch(CircleSeekBar bar, float x, float y) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        bar.onTouchEvent(down);
        down.recycle();
    }

    /** Stopped: 1..36 steps of 300 s, picked by the angle; running: the time left. */
    @Test
    public void thePickerGivesSecondsAndTheRunningRingTheTimeLeft() {
        CircleSeekBar bar = new CircleSeekBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 200, 200);
        bar.setRange(false, 1, 36, 300);
        bar.setProgress(0);
        assertEquals(300, bar.getTextProgress());
        assertEquals("05:00", bar.getProgressText());
        touch(bar, 200, 100);
        assertEquals(2700, bar.getTextProgress());
        touch(bar, 99, 0);
        assertEquals(10800, bar.getTextProgress());
        assertEquals("180:00", bar.getProgressText());

        bar.setRange(true, 0, 1500, 1);
        bar.setProgress(3);
        touch(bar, 200, 100);
        assertEquals(3, bar.getTextProgress());
        assertEquals("24:57", bar.getProgressText());
    }
}
