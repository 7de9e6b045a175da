/*
 * Drives the editor's calendar permission request through the XXPermissions fragment. The test
 * checks that both calendar permissions are asked of the system. It then feeds a denial back
 * through the fragment and checks that the callback opens the write-settings screen in the same
 * task. Writing system settings is refused through AppOpsManager first, so that screen is the next
 * step.
 */
package com.lb.timecountdown.app.event.set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The calendar permission request through the XXPermissions stand-in to EventSettingPermissionCallback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class EventSettingPermissionTest {

    @Test
    public void theSystemsAnswerReachesTheCallback() {
        ScreenTestSupport.bindTimeService();
        // Writing system settings is not allowed yet.
        AppOpsManager appOps = IApplication.instance.getSystemService(AppOpsManager.class);
        // MODE_ERRORED for OP_WRITE_SETTINGS makes the app lack the write-settings permission when
        // the callback checks it.
        appOps.setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), IApplication.instance.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        EventSettingActivity activity = Robolectric.buildActivity(EventSettingActivity.class).setup().get();
        // Idling afterwards lets the permission fragment attach and start the system request.
        EventSettingActivity.requestCalendarPermission(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // The system is asked for both calendar permissions.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // The system request must carry exactly the activity's permissions array, in the same
        // order.
        assertArrayEquals(activity.permissions,
                ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));

        // The user denies them; the callback goes on to the write-settings screen, in this task so
        // that its result comes back when the user returns.
        Fragment request = activity.getFragmentManager().findFragmentByTag("XXPermissions");
        // The request code is handed to the fragment as it stands, with a denial for each
        // requested permission.
        request.onRequestPermissionsResult(0x2a, activity.permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // A zero NEW_TASK bit keeps the settings screen in this task, so its result returns to the
        // activity.
        assertEquals(0, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
