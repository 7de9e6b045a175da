package com.lb.timecountdown.app.main.set;

import static com.lb.timecountdown.app.ScreenTestSupport.bindTimeService;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static com.lb.timecountdown.app.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.BgBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.BgPresets;
import app.util.ColorUtils;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class MainSettingActivityTest {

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
        waitFor(() -> set.bgPickerAdapter != null && set.bgPickerAdapter.items.size() > BgPresets.images.length);
        shadowOf(Looper.getMainLooper()).idle();
        return set;
    }

    @Test
    public void theChosenBackgroundIsStoredOnConfirm() throws Exception {
        MainSettingActivity set = start();
        BgBean chosen = (BgBean) set.bgPickerAdapter.items.get(BgPresets.images.length);
        set.bgPickerAdapter.onItemClick(chosen, BgPresets.images.length);
        set.rightClick(null);
        assertTrue(set.isFinishing());
        assertEquals(chosen, ColorUtils.getMainBg());
    }

    @Test
    public void confirmIsOffWhileLoadingTheFirstTileOpensTheAlbumAndLeavingDiscards() throws Exception {
        BgBean before = ColorUtils.getMainBg();
        MainSettingActivity set = start();
        set.showLoading();
        assertFalse(set.binding.titleModel.rightEnabled.get());
        set.dismissLoading();
        assertTrue(set.binding.titleModel.rightEnabled.get());
        BgBean first = (BgBean) set.bgPickerAdapter.items.get(0);
        set.bgPickerAdapter.onItemClick(first, 0);
        assertEquals(Intent.ACTION_PICK, shadowOf(set).getNextStartedActivityForResult().intent.getAction());
        BgBean other = (BgBean) set.bgPickerAdapter.items.get(2);
        set.bgPickerAdapter.onItemClick(other, 2);
        assertNotEquals(before, other);
        set.outAct(null);
        assertEquals(before, ColorUtils.getMainBg());
    }
}
