/*
 * Walks the launch flow against a local server on a reset database. On first launch the privacy
 * dialog appears once the network replies arrive. Agreeing records the first launch time and leads
 * to the guide and then to main. Refusing closes the launch screen and opens nothing. A later
 * launch picks the splash or main screen from the splash ad config's switch. Setup grants the
 * storage write permission before any screen starts.
 */
package com.lb.timecountdown.app.launch;

import com.lb.timecountdown.app.ScreenTestSupport;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static com.lb.timecountdown.app.ScreenTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ad.SplashActivity;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.AdConfigBean;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.dialog.PrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.AdSdkHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        resetDatabase(true);
        server = startServer();
        shadowOf(IApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static LaunchActivity launch() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class);
        // The time service binder is registered after build but before setup, so any bind made
        // during the lifecycle calls finds it.
        ScreenTestSupport.bindTimeService();
        return controller.setup().get();
    }

    /** Idles the main looper until the privacy dialog shows (the network replies come on other threads). */
    private static PrivacyDialog awaitPrivacyDialog() throws InterruptedException {
        // Polls for up to ten seconds. Each pass runs queued main-thread work, so replies handed
        // over by network threads are processed, then sleeps 20 ms. Only a PrivacyDialog that is
        // showing ends the wait; anything else ends in the assertion error.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof PrivacyDialog && dialog.isShowing()) {
                return (PrivacyDialog) dialog;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("privacy dialog never shown");
    }

    @Test
    public void firstLaunchAsksConsentThenOpensTheGuideWhichLeadsToMain() throws Exception {
        LaunchActivity launch = launch();
        PrivacyDialog dialog = awaitPrivacyDialog();
        // a new temporary user got the three default events before the consent
        assertEquals(3, EventDao.getCount());

        dialog.findViewById(R.id.tongyi_privacy).performClick();
        // Agreeing stores the first launch time at once; two seconds of looper time then let the
        // delayed move to the next screen run.
        assertNotNull(AdSdkHelper.getLong("firstLaunchTime"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // Read with a default of true, the firstLaunch flag can be false here only if the
        // agreement wrote it.
        assertFalse((Boolean) AdSdkHelper.getValue(IApplication.instance, "firstLaunch", true));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Jumps to the third guide page without animation so its finish button can be clicked.
        guide.viewPagerBinding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.iv_finish).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheLaunchScreenAndOpensNothing() throws Exception {
        LaunchActivity launch = launch();
        awaitPrivacyDialog().findViewById(R.id.disagree).performClick();
        // Three seconds of looper time cover any delayed finish or start; the screen must finish
        // and start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(launch.isFinishing());
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void laterLaunchesOpenTheSplashOnlyWhenItsAdSwitchIsOn() {
        // With firstLaunch false the consent path is skipped; the activity is only built, not set
        // up, because openSplashOrMain is called on it directly.
        AdSdkHelper.putValue(IApplication.instance, "firstLaunch", false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).get();
        List<AdConfigBean> configs = new ArrayList<>();
        // The third constructor value is the switch: with "1" the splash opens, and with "0", set
        // in place in the same list below, main opens instead.
        configs.add(new AdConfigBean("SPLASH_AD_CODE_ID", "开屏", "1", "1", ""));
        IApplication.instance.adConfigs = configs;
        LaunchActivity.openSplashOrMain(launch);
        assertEquals(SplashActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

        configs.set(0, new AdConfigBean("SPLASH_AD_CODE_ID", "开屏", "0", "1", ""));
        LaunchActivity.openSplashOrMain(launch);
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
