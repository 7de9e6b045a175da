/*
 * Builds the ad dislike dialog on a plain activity with two filter words and a DislikeHolder as
 * its listener. Picking a word should close the dialog and reach the holder, which empties its ad
 * container.
 */
package com.lb.timecountdown.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.lb.timecountdown.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.ad.express.DislikeHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DislikeDialogTest {

    /** The ad's dislike list shows its words; a choice closes it and takes the ad out of its container. */
    @Test
    public void aChosenWordClosesTheListAndRemovesTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DislikeHolder holder = new DislikeHolder();
        holder.container = new FrameLayout(activity);
        // The container gets one child, so a count of 0 afterwards shows the holder cleared it
        // when a word was picked.
        holder.container.addView(new View(activity));
        DislikeDialog dialog = new DislikeDialog(activity);
        dialog.filterWords = Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("重复出现"));
        dialog.listener = holder;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = dialog.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Clicks the row at position 1, the second word; any word should close the list and clear
        // the container.
        shadowOf(list).performItemClick(1);
        assertFalse(dialog.isShowing());
        assertEquals(0, holder.container.getChildCount());
    }
}
