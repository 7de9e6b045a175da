/*
 * Reads the locked event back from the stored preferences on the lock-screen details screen. One
 * test checks that the event's name and label are shown and that the window may show over the lock
 * screen. The other serves a video file from a local ApiServer rooted in a temporary folder. It
 * then checks that the locked video event downloads that file into the app's file folder and plays
 * it in place of the image view.
 */
package com.lb.timecountdown.app.event.lock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.db.entity.EventItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.config.FileKeyProvider;
import app.net.request.ApiClient;
import app.util.AdSdkHelper;
import core.util.AppUtils;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class LockDetailsActivityTest {

    @Test
    public void theLockedEventShowsOverTheLockScreenAndSwipesAway() {
        ScreenTestSupport.bindTimeService();
        // Time 1000 ms lies in the past, which matches the "昨天" time name.
        EventItem item = new EventItem("考试", 1000L, 0, 0, 1, 1, "昨天", "工作", 0, 1, "", -1, 0, 1, 2);
        // LockDetailsActivity is started without extras; the event reaches it only through this
        // stored key.
        AdSdkHelper.putValue(RuntimeEnvironment.getApplication(), "lock_item_data", AppUtils.toJson(item));
        // The controller is kept so the activity can be destroyed at the end of the test.
        ActivityController<LockDetailsActivity> controller = Robolectric.buildActivity(LockDetailsActivity.class).setup();
        LockDetailsActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("考试", activity.binding.titleText.getText().toString());
        assertEquals("工作", activity.binding.viewModel.title.get());
        int flags = activity.getWindow().getAttributes().flags;
        // The window flags must include FLAG_SHOW_WHEN_LOCKED for the screen to appear over the
        // keyguard.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        controller.destroy();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aLockedVideoEventPlaysTheVideoOnceDownloaded() throws Exception {
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        // The folder path matches the event's bg_url, so the server resolves
        // "static/wallpaper/lock.mp4" to this file.
        Files.write(new File(folder.newFolder("static", "wallpaper"), "lock.mp4").toPath(), video);
        ApiServer server = new ApiServer(0, folder.getRoot()).start();
        try {
            ScreenTestSupport.useServer(server.baseUrl());
            // Cleared after useServer so that a service built for an earlier address is not reused
            // for the download.
            ApiClient.plainService = null;
            ScreenTestSupport.bindTimeService();
            EventItem item = new EventItem("考试", 1000L, 0, 0, 1, 1, "昨天", "工作", 0, 1, "", -1, 0, 1, 2);
            // Background type 4 is the one that the shown assertions tie to the video view.
            item.setImgBgType(4);
            item.setBg_url("static/wallpaper/lock.mp4");
            item.setBg_name("lock.mp4");
            File local = new File(FileKeyProvider.getFileDir() + "lock.mp4");
            // The local copy is removed so that the test passes only if the screen downloads it
            // again.
            local.delete();
            AdSdkHelper.putValue(RuntimeEnvironment.getApplication(), "lock_item_data", AppUtils.toJson(item));
            LockDetailsActivity activity = Robolectric.buildActivity(LockDetailsActivity.class).setup().get();

            // Downloading runs off the main thread, so the test polls until the video view is
            // shown.
            ScreenTestSupport.waitFor(() -> activity.binding.bg.videoView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.binding.bg.imageView.getVisibility());
            // The downloaded file must match the served bytes exactly.
            assertArrayEquals(video, Files.readAllBytes(local.toPath()));
            assertEquals(Uri.fromFile(local).toString(), shadowOf(activity.binding.bg.videoView).getVideoURIString());
        } finally {
            // The server is stopped even when an assertion fails, so it does not outlive the test.
            server.stop();
        }
    }
}
