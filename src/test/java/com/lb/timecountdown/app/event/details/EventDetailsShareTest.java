/*
 * Builds the details screen for an unsaved event, triggers a share and reads back the JPEG that
 * the share saves. A corner of that image is compared with a pixel of the watermark drawable, and
 * the share dialog's WeChat button is then clicked. Completion is shown by the dialog closing and
 * by the WeChat SDK logging a send request.
 */
package com.lb.timecountdown.app.event.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.db.entity.EventItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;

import app.config.FileKeyProvider;
import core.util.AppUtils;

/** Sharing an event: the watermarked screenshot is saved, the share choice opens, WeChat goes to WxShareManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventDetailsShareTest {

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the watermark check below
     * depends on.
     */
    @Test
    public void shareSavesTheWatermarkedScreenAndHandsWeChatToWxShareManager() throws Exception {
        ScreenTestSupport.bindTimeService();
        EventItem item = new EventItem("考试", System.currentTimeMillis() + 3_600_000L, 0, 0, 1, 1, "明天", "全部", 0, 1,
                "", -1, 0, 1, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class)
                .putExtra("title", "全部（1/1）").putExtra("event_item_json", AppUtils.toJson(item));
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        File saved = new File(FileKeyProvider.getImageDir() + "share_screenshot.jpg");
        // Deleting any earlier file ensures that the decoded image is the one written by this
        // share.
        saved.delete();

        activity.share(null);
        // The share dialog opens only after the screenshot is saved, so waiting for it makes the
        // file ready to read.
        ScreenTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The water mark (a one-colour placeholder) covers a quarter of the width in the lower right corner.
        Bitmap shot = BitmapFactory.decodeStream(new FileInputStream(saved));
        int mark = BitmapFactory.decodeResource(activity.getResources(), R.drawable.water_mark).getPixel(12, 12);
        // The mark's right and bottom margins are width/30, and half its quarter-width size is
        // width/8. For a 480 px image that gives 16 + 60 = 76 px in from the right and bottom,
        // which is the mark's centre.
        int centre = shot.getWidth() / 30 + shot.getWidth() / 8;
        int pixel = shot.getPixel(shot.getWidth() - centre, shot.getHeight() - centre);
        // Shifts 0, 8 and 16 pick the blue, green and red bytes of the ARGB colour; alpha is not
        // compared. Each channel may differ by 8 to allow for JPEG loss.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(mark >> shift & 0xff, pixel >> shift & 0xff, 8);
        }

        // WeChat is not installed here: its SDK takes the request and turns it down.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.share_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the WeChat option dismisses the choice dialog before the request goes out.
        assertFalse(choice.isShowing());
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }
}
