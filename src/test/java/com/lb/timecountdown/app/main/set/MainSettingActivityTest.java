/*
 * Exercises MainSettingActivity, where a background is picked for the main screen and stored only
 * on confirm. Each test gets a fresh ApiServer, a reset database and a bound time service. start()
 * waits until the picker list has grown past the preset images, which means the server's
 * wallpapers have been appended after them. Tests click adapter items directly, then call
 * rightClick to confirm or outAct to leave, and compare ColorUtils.getMainBg. The album path is
 * followed through the pick and crop activity results. A recycled preview row is checked to end on
 * its own drawable.
 */
package com.lb.timecountdown.app.main.set;

import static com.lb.timecountdown.app.ScreenTestSupport.bindTimeService;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.BgBean;
import com.lb.timecountdown.db.entity.EventItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.config.BgPresets;
import app.config.FileKeyProvider;
import app.databinding.EventItemSmallBinding;
import app.ui.countdown.adapter.EventItemSmallAdapter;
import app.util.ColorUtils;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class MainSettingActivityTest {

    /**
     * Started before every test and stopped after it, so no server outlives its test.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ScreenTestSupport.startServer();
        resetDatabase(false);
        bindTimeService();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the screen and waits until the server's wallpapers follow the presets in the list. */
    private static MainSettingActivity start() throws InterruptedException {
        MainSettingActivity set = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        // Presets come first and server items follow, so a size above BgPresets.images.length
        // means at least one wallpaper arrived. With 5 presets, for example, the wait ends at 6
        // items.
        waitFor(() -> set.bgPickerAdapter != null && set.bgPickerAdapter.items.size() > BgPresets.images.length);
        // One more idle so that UI work posted along with the list is applied before a test
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return set;
    }

    @Test
    public void theChosenBackgroundIsStoredOnConfirm() throws Exception {
        MainSettingActivity set = start();
        // Index BgPresets.images.length is the first item after the presets, the first server
        // wallpaper.
        BgBean chosen = (BgBean) set.bgPickerAdapter.items.get(BgPresets.images.length);
        set.bgPickerAdapter.onItemClick(chosen, BgPresets.images.length);
        // rightClick is the confirm: it stores the selection and finishes the screen, both checked
        // next.
        set.rightClick(null);
        assertTrue(set.isFinishing());
        assertEquals(chosen, ColorUtils.getMainBg());
    }

    @Test
    public void confirmIsOffWhileLoadingTheFirstTileOpensTheAlbumAndLeavingDiscards() throws Exception {
        // Read before the screen opens, so that leaving later can be shown to change nothing.
        BgBean before = ColorUtils.getMainBg();
        MainSettingActivity set = start();
        // While loading, the title's right action is disabled; dismissLoading turns it back on.
        set.showLoading();
        assertFalse(set.binding.titleModel.rightEnabled.get());
        set.dismissLoading();
        assertTrue(set.binding.titleModel.rightEnabled.get());
        BgBean first = (BgBean) set.bgPickerAdapter.items.get(0);
        // Tile 0 selects no background; it starts the ACTION_PICK album intent checked next.
        set.bgPickerAdapter.onItemClick(first, 0);
        assertEquals(Intent.ACTION_PICK, shadowOf(set).getNextStartedActivityForResult().intent.getAction());
        BgBean other = (BgBean) set.bgPickerAdapter.items.get(2);
        set.bgPickerAdapter.onItemClick(other, 2);
        // Makes sure the final equality can only hold if the click on tile 2 was thrown away.
        assertNotEquals(before, other);
        // outAct leaves without confirming, so the stored background must still be the one read at
        // the start.
        set.outAct(null);
        assertEquals(before, ColorUtils.getMainBg());
    }

    /** An album image, once cropped into the file the crop was given, becomes the chosen background. */
    @Test
    public void aCroppedAlbumImageBecomesTheChosenBackground() throws Exception {
        MainSettingActivity set = start();
        set.bgPickerAdapter.onItemClick(set.bgPickerAdapter.items.get(0), 0);
        // Returns the album pick under the request code that started it, with a media content Uri.
        // The screen then starts a crop for result.
        set.onActivityResult(shadowOf(set).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadowOf(set).getNextStartedActivityForResult();
        // The crop's target file is taken from its EXTRA_OUTPUT Uri and three bytes are written
        // there as the cropped image.
        Files.write(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[]{1, 2, 3});
        // The crop writes the image to that file and returns no data.
        set.onActivityResult(crop.requestCode, Activity.RESULT_OK, null);
        // After the crop result, selectedBg names a file that now exists in the image directory.
        assertTrue(new File(FileKeyProvider.getImageDir() + set.selectedBg.getFile_name()).exists());
        set.rightClick(null);
        assertEquals(set.selectedBg, ColorUtils.getMainBg());
    }

    /** A preview row reused for a drawable background keeps it when the image load of its earlier event fails. */
    @Test
    public void aReusedPreviewRowShowsItsOwnDrawable() throws Exception {
        MainSettingActivity set = start();
        // Type 3 with a thumbnail file that does not exist, so this event's image load is expected
        // to fail.
        EventItem file = new EventItem("考试", 1000L, 0, 0, 1, 1, "t", "工作", 0, 1, "", -1, 0, 1, 2);
        file.setImgBgType(3);
        file.setBg_thumb_name("missing.png");
        // Type 2 with a drawable resource name as bg_url, the background this row must end up
        // showing.
        EventItem drawable = new EventItem("面试", 2000L, 0, 0, 1, 1, "t", "工作", 0, 1, "", -1, 0, 1, 2);
        drawable.setImgBgType(2);
        drawable.setBg_url("com.lb.timecountdown:drawable/event_img_1");
        EventItemSmallAdapter adapter = new EventItemSmallAdapter(set);
        adapter.items.addAll(Arrays.asList(file, drawable));
        // One holder bound at position 0 and then 1 mimics RecyclerView reusing a row for another
        // event.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(set), 0);
        // Laid out, so that Glide knows the size to load for.
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.itemView.layout(0, 0, 300, 200);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        EventItemSmallBinding binding = DataBindingUtil.getBinding(row.itemView);
        // First waits for any drawable, then idles for about a second (50 rounds of 20 ms), so a
        // late failure from the first bind would already have landed.
        waitFor(() -> binding.bgImage.getDrawable() != null);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails if the final drawable was created from that one resource id.
        assertNotEquals(2131099846, shadowOf(binding.bgImage.getDrawable()).getCreatedFromResId());
    }
}
