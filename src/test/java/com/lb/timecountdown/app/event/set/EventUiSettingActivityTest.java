/*
 * Tests the style page opened on a bundled picture background, with a local ApiServer running.
 * Binding a ComponentStyle changes the edited event at once. Saving is confirmed through the
 * page's own dialog, and the result is returned as event JSON under result code 2001. An animated
 * background is saved only after a rewarded video has played through, while a font colour is saved
 * with no ad at all.
 */
package com.lb.timecountdown.app.event.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.db.entity.EventItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ad.model.ComponentStyle;
import app.config.BgPresets;
import core.util.AppUtils;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class EventUiSettingActivityTest {

    private ApiServer server;
    /**
     * Rebuilt for each test from the same intent, so each test starts from the bundled picture.
     */
    private EventUiSettingActivity activity;

    @Before
    public void openStylePage() throws Exception {
        ScreenTestSupport.bindTimeService();
        server = ScreenTestSupport.startServer();
        // Opened on a bundled picture: changing to an animation costs a rewarded video.
        EventItem item = new EventItem("考试", 1000L, 0, 0, 1, 1, "t", "全部", 0, 1,
                "com.lb.timecountdown:drawable/event_img_1", -1, 0, 1, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventUiSettingActivity.class)
                .putExtra("event_item_json", AppUtils.toJson(item));
        activity = Robolectric.buildActivity(EventUiSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The page's right button opens the confirmation dialog, and that dialog's right button
     * confirms the save.
     */
    private void confirm() {
        activity.rightClick(null);
        activity.commonDialog.rightClick(null);
    }

    @Test
    public void anAnimatedBackgroundIsSavedOnlyAfterTheRewardedVideo() {
        ComponentStyle preset = new ComponentStyle();
        // Type 1 with the first preset name and thumbnail makes an animated background.
        preset.set(1, "", "", BgPresets.bgNames[0], BgPresets.bgThumbNames[0]);
        // bind copies the style onto eventItem at once, before anything is saved.
        activity.bind(preset, 1);
        assertEquals(1, activity.eventItem.getImgBgType());
        assertEquals(BgPresets.bgNames[0], activity.eventItem.getBg_name());
        assertEquals(BgPresets.bgThumbNames[0], activity.eventItem.getBg_thumb_name());

        // The server switches the style's reward video on: closed early, it saves nothing.
        ScreenTestSupport.loadAdConfigs();
        confirm();
        // Passing false closes the video early, so the save is refused with a toast and the page
        // stays open.
        ScreenTestSupport.watchRewardVideo(activity, false);
        assertEquals("提前关闭广告无法完成保存", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        confirm();
        ScreenTestSupport.watchRewardVideo(activity, true);
        assertTrue(activity.isFinishing());
        // A finished save hands the edited event back under result code 2001.
        assertEquals(2001, shadowOf(activity).getResultCode());
        EventItem saved = AppUtils.fromJson(shadowOf(activity).getResultIntent().getStringExtra("event_item_json"), EventItem.class);
        assertEquals(BgPresets.bgNames[0], saved.getBg_name());
    }

    @Test
    public void aFontColourIsSavedWithoutAnAd() {
        ComponentStyle colour = new ComponentStyle();
        // Type 2 is a font colour; 0xFFFF0000 is opaque red.
        colour.type = 2;
        colour.color = 0xFFFF0000;
        activity.bind(colour, 3);

        // No reward video is played here, yet the page finishes straight after confirming.
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals(2001, shadowOf(activity).getResultCode());
        // The colour survives the round trip through the result JSON unchanged.
        assertEquals(0xFFFF0000, AppUtils.fromJson(shadowOf(activity).getResultIntent().getStringExtra("event_item_json"),
                EventItem.class).getFontColorInt());
    }
}
