/*
 * Serves a video file from a local ApiServer rooted in a temporary folder and opens the style page
 * on a bundled picture. It waits for the page to load its wallpaper list from the server. Binding
 * the first entry must download the file into the app's file folder and show it in the preview's
 * video view, playing the local copy.
 */
package com.lb.timecountdown.app.event.set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import app.ad.model.ComponentStyle;
import app.config.FileKeyProvider;
import app.net.request.ApiClient;
import core.util.AppUtils;
import server.ApiServer;

/** A server video background: downloaded into the file folder, then played on the style page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class EventUiSettingDownloadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aChosenServerVideoIsDownloadedAndPlayed() throws Exception {
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File videos = folder.newFolder("static", "wallpaper");
        // The file sits under static/wallpaper, the path the server serves from its root folder.
        Files.write(new File(videos, "rain.mp4").toPath(), video);
        ApiServer server = new ApiServer(0, folder.getRoot()).start();
        try {
            ScreenTestSupport.useServer(server.baseUrl());
            // Set to null after switching servers, so that a service built for an earlier address
            // is not reused.
            ApiClient.plainService = null;
            ScreenTestSupport.bindTimeService();
            EventItem item = new EventItem("考试", 1000L, 0, 0, 1, 1, "t", "全部", 0, 1,
                    "com.lb.timecountdown:drawable/event_img_1", -1, 0, 1, 2);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventUiSettingActivity.class)
                    .putExtra("event_item_json", AppUtils.toJson(item));
            EventUiSettingActivity activity = Robolectric.buildActivity(EventUiSettingActivity.class, intent).setup().get();
            // The wallpaper list loads asynchronously; the test waits until at least one entry has
            // come back.
            ScreenTestSupport.waitFor(() -> !activity.localWallpapers.isEmpty());
            File local = new File(FileKeyProvider.getFileDir() + "rain.mp4");
            // Any earlier copy is deleted, so the file must come from this download.
            local.delete();

            ComponentStyle choice = activity.localWallpapers.get(0);
            // Binding the server entry starts the download; the preview switches to video only
            // once the file is local.
            activity.bind(choice, 1);
            ScreenTestSupport.waitFor(() -> activity.binding.preview.videoView.getVisibility() == View.VISIBLE);
            // The downloaded video sets the background type to 4.
            assertEquals(4, activity.eventItem.getImgBgType());
            assertArrayEquals(video, Files.readAllBytes(local.toPath()));
            // The video view plays the local file URI, not the server address.
            assertEquals(Uri.fromFile(local).toString(), shadowOf(activity.binding.preview.videoView).getVideoURIString());
        } finally {
            server.stop();
        }
    }
}
