/*
 * Starts TimeService with its timer cancelled and sends screen on and off broadcasts. A screen-off
 * should open LockDetailsActivity exactly once, and only while a locked event is stored under
 * "lock_item_data". After the service is destroyed, nothing should open.
 */
package com.lb.timecountdown.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lb.timecountdown.app.event.lock.LockDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.util.AdSdkHelper;

@RunWith(RobolectricTestRunner.class)
public class LockScreenReceiverTest {

    /** TimeService, while it runs, listens for the screen going off and then shows the event locked by the user. */
    @Test
    public void screenOffShowsTheLockedEventOnlyWhenOneIsLocked() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<TimeService> controller = Robolectric.buildService(TimeService.class).create();
        // Cancelled right after create so the timer cannot run during the test; only the broadcast
        // listening is under test.
        controller.get().timer.cancel();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing stored under "lock_item_data", screen-off starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        AdSdkHelper.putValue(app, "lock_item_data", "{\"name\":\"考试\"}");
        // Each round sends screen-on before screen-off; the stored JSON names the locked event.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(LockDetailsActivity.class.getName(), shown.getComponent().getClassName());
        // The second null shows the single screen-off started one activity, not more.
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.destroy();

        // The ended service no longer listens.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
