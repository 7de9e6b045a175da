/*
 * Tests VersionUpdateCallback two ways. First directly, by feeding it LatestVersionBean results
 * and inspecting the CommonCCDialog it shows. Then end to end, by starting a local ApiServer,
 * pointing the app at it, launching MainActivity and waiting until the update dialog appears.
 */
package app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.bean.LatestVersionBean;
import com.lb.timecountdown.dialog.CommonCCDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateCallbackTest {

    private static LatestVersionBean version(int code, int force) {
        // The version code is the third argument and the name only mirrors it; for example,
        // version(7, 1) is "1.2.7" with code 7 and is_force_update 1.
        LatestVersionBean bean = new LatestVersionBean("1.2." + code, "", code);
        bean.is_force_update = force;
        return bean;
    }

    @Test
    public void onlyANewerVersionPromptsAndAForcedOneCannotBeLeft() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        VersionUpdateCallback callback = new VersionUpdateCallback(main, main);
        callback.onSuccess(version(6, 1));
        // Code 6 is not newer than the running app, so even a forced result shows nothing.
        assertNull(ShadowDialog.getLatestDialog());

        callback.onSuccess(version(7, 0));
        CommonCCDialog optional = (CommonCCDialog) ShadowDialog.getLatestDialog();
        // A non-forced update shows its cancel button, and the left button closes the dialog.
        assertTrue(optional.binding.viewModel.cancelVisible.get());
        optional.onLeftClick(null);
        assertFalse(optional.isShowing());

        callback.onSuccess(version(7, 1));
        CommonCCDialog forced = (CommonCCDialog) ShadowDialog.getLatestDialog();
        assertFalse(forced.binding.viewModel.cancelVisible.get());
        assertFalse(forced.binding.viewModel.closeVisible.get());
        // A forced update hides both cancel and close, and a back press leaves it open.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.rightClick(null);
        // "去更新" went to the store
        assertTrue(shadowOf(main).getNextStartedActivity() != null);
    }

    @Test
    public void mainOffersTheUpdateWhenTheServerIsStartedWithANewerVersion() throws Exception {
        ApiServer server = new ApiServer(0, 7, 0, null).start();
        // Sends the app's requests to the local server and binds the time service before
        // MainActivity is set up.
        ScreenTestSupport.useServer(server.baseUrl());
        ScreenTestSupport.bindTimeService();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until the update dialog from MainActivity's start is showing.
        ScreenTestSupport.waitFor(() -> updateDialog() != null);
        // The activity is torn down before the server is stopped.
        main.pause().stop().destroy();
        server.stop();
    }

    private static CommonCCDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CommonCCDialog && dialog.isShowing()
                    && "发现了版本更新，快来更新！".equals(((CommonCCDialog) dialog).binding.viewModel.title.get())) {
                return (CommonCCDialog) dialog;
            }
        }
        return null;
    }
}
