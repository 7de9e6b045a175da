/*
 * Checks, for each focus-screen skin, that the five button labels keep a contrast ratio of at
 * least 3 against the background painted under them. The one test works through the skins in turn.
 * It stores the skin choice, then starts the focus screen with the time service bound. It checks
 * the labels with everything off, switches the buttons and the music state on, and checks again.
 * It then tears the screen down so the next skin starts on a fresh screen.
 */
package com.lb.timecountdown.app.focus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lb.timecountdown.app.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.databinding.FocusModeBinding;
import app.util.AdSdkHelper;

/** Each focus skin keeps its five labels readable on the skin's background, with the buttons off and on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FocusSkinContrastTest {

    @Test
    public void everySkinsLabelsStandOutFromItsBackground() {
        // Skins 1 to 4 are each stored before the activity is built, so the new screen starts with
        // that skin.
        for (int skin = 1; skin <= 4; skin++) {
            AdSdkHelper.putValue(RuntimeEnvironment.getApplication(), "chnage_skin_select_id", skin);
            ScreenTestSupport.bindTimeService();
            ActivityController<FocusModeActivity> controller = Robolectric.buildActivity(FocusModeActivity.class).setup();
            FocusModeActivity activity = controller.get();
            // A second of main-looper time lets posted start-up and layout work run, so the views
            // have sizes and window positions before they are measured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertLabelsRead(activity.binding7, skin);

            // The on states can change what the labels and background look like, so the same check
            // is repeated after switching them.
            activity.updateDepthButton(true);
            activity.updateLightButton(true);
            activity.updatePlayButton(true);
            activity.updateStopButton(false);
            activity.setBgmState(true, null, false);
            assertLabelsRead(activity.binding7, skin);
            controller.pause().stop().destroy();
        }
    }

    /** Paints the skin's background over the light window and compares it, under each label, with the label's colour. */
    private static void assertLabelsRead(FocusModeBinding binding, int skin) {
        View root = binding.focusRoot;
        // The bitmap matches the root's size, and label positions are later taken relative to the
        // root, so each sampled point falls inside it.
        Bitmap background = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(background);
        // White goes down first so a translucent skin background blends over a light window, as it
        // shows on screen, and not over transparent black.
        canvas.drawColor(Color.WHITE);
        Drawable drawable = root.getBackground();
        drawable.setBounds(0, 0, root.getWidth(), root.getHeight());
        drawable.draw(canvas);
        int[] rootAt = new int[2];
        root.getLocationInWindow(rootAt);
        for (TextView label : new TextView[]{binding.depthText, binding.lightText, binding.playText, binding.bgmText, binding.stopText}) {
            int[] at = new int[2];
            label.getLocationInWindow(at);
            // Samples the pixel under the label's centre, in root coordinates; for example, a
            // label at window x 120 and 80 wide, with the root at x 0, is sampled at x 160.
            int under = background.getPixel(at[0] - rootAt[0] + label.getWidth() / 2, at[1] - rootAt[1] + label.getHeight() / 2);
            double text = Color.luminance(label.getCurrentTextColor());
            double back = Color.luminance(under);
            // The lighter and darker luminance, each plus 0.05, give the ratio; for example, white
            // text (1.0) on a background of luminance 0.2 gives 1.05 / 0.25 = 4.2, which passes
            // the minimum of 3.
            double ratio = (Math.max(text, back) + 0.05) / (Math.min(text, back) + 0.05);
            assertTrue("skin " + skin + ", " + label.getText() + ": contrast " + ratio, ratio >= 3);
        }
    }
}
