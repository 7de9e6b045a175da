/*
 * Drives the app's About screen through its lifecycle with a subclass that records each base-class
 * hook it reaches. This pins the order the hooks run in and shows that data binding exists before
 * handleIntent. It also checks that nested loading calls give one busy/restore pair, and that the
 * common dialog shows and closes. A second test checks that a screen finished inside handleIntent
 * never reaches the later hooks.
 */
package com.lb.timecountdown.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.app.user.about.AboutActivity;
import com.lb.timecountdown.application.IApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class BaseActivityTest {

    /** The app's About screen, recording the base hooks it goes through. */
    public static class RecordingAboutActivity extends AboutActivity {
        /**
         * Hook names in the order they ran; the test clears it between phases so each assertion
         * sees only the calls of that phase.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Set in handleIntent so the test can prove the binding already exists at that first hook.
         */
        boolean boundBeforeHandleIntent;

        @Override
        public void handleIntent(Intent intent) {
            calls.add("handleIntent");
            boundBeforeHandleIntent = dataBinding != null;
            super.handleIntent(intent);
            // Finishing here, in the earliest hook, lets the second test check that initFlags,
            // initViews, initService and loadData are then skipped.
            if (intent.getBooleanExtra("nothing_to_show", false)) {
                finish();
            }
        }

        @Override
        public void initFlags() {
            calls.add("initFlags");
            super.initFlags();
        }

        @Override
        public void initViews(Bundle savedInstanceState) {
            calls.add("initViews");
            super.initViews(savedInstanceState);
        }

        @Override
        public void initService() {
            // Recorded but not passed to super, so the About screen's own service and data work
            // does not run in the test.
            calls.add("initService");
        }

        @Override
        public void loadData() {
            // Recorded only; super is not called, so no data is loaded.
            calls.add("loadData");
        }

        @Override
        public void executePendingBindings() {
            // Showing the loading state reaches this hook; the first test expects one "busy" even
            // after a second show call while already loading.
            calls.add("busy");
            super.executePendingBindings();
        }

        // Like the app's overrides: restore the views, then dismissLoading() again.
        @Override
        public void hideLoading() {
            // Calling dismissLoading from within the restore hook tests re-entry: the test expects
            // a single "restore", so this nested call must not trigger hideLoading again.
            calls.add("restore");
            dismissLoading();
        }

        @Override
        public void releaseActivity() {
            calls.add("release");
            super.releaseActivity();
        }
    }

    @Test
    public void aboutScreenGoesThroughTheHooks() {
        // TimeBaseActivity binds TimeService in initFlags.
        ScreenTestSupport.bindTimeService();
        // setup() runs create, start, resume and makes the screen visible; idling the main looper
        // afterwards runs anything the hooks posted before the checks.
        ActivityController<RecordingAboutActivity> controller = Robolectric.buildActivity(RecordingAboutActivity.class).setup();
        RecordingAboutActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("handleIntent", "initFlags", "initViews", "initService", "loadData"), activity.calls);
        assertTrue(activity.boundBeforeHandleIntent);
        assertSame(activity.dataBinding, activity.binding);
        assertTrue(activity.binding.hintView.getText().toString().endsWith("1.2.5"));
        // handleIntent asked for dark status bar icons before the status bar was set up.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertTrue(((ViewGroup.MarginLayoutParams) activity.binding.divider.getLayoutParams()).topMargin > 0);

        // One busy/restore pair per loading, though the restore hook calls dismissLoading again.
        activity.calls.clear();
        activity.showLoading();
        activity.showLoadingWithMessage("同步中");
        activity.dismissLoading();
        activity.dismissLoading();
        assertEquals(Arrays.asList("busy", "restore"), activity.calls);

        // Of these arguments the test checks only two effects: the message is hidden and the
        // confirm text is "确认".
        activity.showCommonDialog(true, "提示", false, null, true, "取消", true, "确认", null);
        assertTrue(activity.commonDialog.isShowing());
        assertFalse(activity.commonDialog.binding.viewModel.messageVisible.get());
        assertEquals("确认", activity.commonDialog.binding.viewModel.confirmText.get());
        // Closes the dialog that showCommonDialog left open, so isShowing turns false.
        activity.dismissDialogs();
        assertFalse(activity.commonDialog.isShowing());

        activity.calls.clear();
        // Only releaseActivity is expected on the way down; pause and stop reach no recorded hook.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("release"), activity.calls);
    }

    @Test
    public void aScreenClosedInHandleIntentSkipsTheOtherHooks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordingAboutActivity.class)
                .putExtra("nothing_to_show", true);
        // Only create() is run because the screen finishes inside it. destroy() is still called,
        // and "handleIntent" stays the only recorded call, so even releaseActivity is not reached
        // for a screen closed this early.
        ActivityController<RecordingAboutActivity> controller = Robolectric.buildActivity(RecordingAboutActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertEquals(Arrays.asList("handleIntent"), controller.get().calls);
    }
}
