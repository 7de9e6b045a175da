/*
 * Exercises the main screen on a reset database, offline by default, so the start-up sync and
 * version check fail and local rows are shown. The tests cover several cases: filtering the list
 * by the stored label and opening an event's details; showing the splash once after a return from
 * Home; the event limits for guests and signed-in users; the banner and the back-key interstitial
 * once ad switches are loaded; and a pull-to-refresh sync that must still finish when the screen
 * goes to the background. Each test keeps its screen in the controller field so teardown can
 * destroy it.
 */
package com.lb.timecountdown.app.main;

import com.lb.timecountdown.app.ScreenTestSupport;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lb.timecountdown.app.ad.SplashActivity;
import com.lb.timecountdown.app.event.details.EventDetailsActivity;
import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.user.login.LoginActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.AdConfigBean;
import com.lb.timecountdown.bean.EventBean;
import com.lb.timecountdown.bean.User;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.dialog.CommonCCDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.net.request.ApiClient;
import app.sync.EventSyncHelper;
import app.util.AdSdkHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        resetDatabase(true);
        // Offline: the start-up sync and the version check fail, and the list shows the local rows.
        ScreenTestSupport.goOffline();
    }

    private static void addEvents(String label, int count) {
        for (int i = 0; i < count; i++) {
            // Each event is named the label followed by its index and timed 1000 ms after the
            // previous one, so label "工作" with count 2 gives 工作0 at 0 and 工作1 at 1000.
            EventDao.saveEventItem(new EventItem(label + i, 1000L * i, 0, 0, 1, 1, "t", label, 0, 1, "bg", -1, 0, 1, 2));
        }
    }

    private ActivityController<MainActivity> controller;

    /** A main left running would answer later tests' sync requests (StatusData 5). */
    @After
    public void tearDown() {
        // Every test must set controller, since it is destroyed here without a null check.
        controller.pause().stop().destroy();
    }

    private MainActivity start() {
        // The time service is registered between build and setup, and queued main-thread work then
        // runs so the list is filled before this returns.
        controller = Robolectric.buildActivity(MainActivity.class);
        ScreenTestSupport.bindTimeService();
        MainActivity main = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void listsTheStoredEventsOfTheChosenLabelAndOpensOne() {
        addEvents("工作", 2);
        addEvents("生活", 1);
        MainActivity main = start();
        assertEquals(3, main.eventAdapter.getItemCount());
        // With no label stored, the title covers all three events across both labels.
        assertEquals("全部（3）", main.binding.viewModel.title.get());

        // Storing a label and reloading narrows the list to that label's two events.
        AdSdkHelper.putValue(main, "mainLabelName", "工作");
        main.loadEvents();
        assertEquals(2, main.eventAdapter.getItemCount());
        assertEquals("工作（2）", main.binding.viewModel.title.get());

        // Binding the second item opens its details, titled with its position and the total (2/2)
        // and carrying the event as JSON.
        main.bind(main.eventAdapter.items.get(1), 1);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("工作（2/2）", details.getStringExtra("title"));
        assertTrue(details.getStringExtra("event_item_json").contains("工作1"));
    }

    @Test
    public void backAfterHomeTheSplashShowsOnceAndEndsOnMain() {
        ScreenTestSupport.bindTimeService();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // With the server's splash switch off (no switches yet), coming back opens nothing.
        main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        // pause, stop, restart and resume together are one return to the screen.
        controller.pause().stop().restart().resume();
        assertNull(shadowOf(main).getNextStartedActivity());

        // A user plus an enabled splash config turn the switch on, so this return opens the splash
        // with is_main set to 1.
        IApplication.instance.user = new User(User.TEMPORARY_USER_INFOR, new UserInfor());
        IApplication.instance.adConfigs = new ArrayList<>(Collections.singletonList(new AdConfigBean("SPLASH_AD_CODE_ID", "开屏", "1", "1", "")));
        main.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().restart().resume();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(1, splash.getIntExtra("is_main", -1));

        // The placeholder splash times out after 3 s and finishes back to main, opening nothing.
        ActivityController<SplashActivity> ad = Robolectric.buildActivity(SplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ad.get().isFinishing());
        assertNull(shadowOf(ad.get()).getNextStartedActivity());
        ad.pause().stop().destroy();
        // No Home broadcast came before this return, so it opens nothing.
        controller.pause().stop().restart().resume();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Resumed four times, main listens for Home with one receiver.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).size());
    }

    @Test
    public void guestsMayKeepFiveEventsAndEveryoneForty() {
        // Five stored events fill a guest's allowance, so adding another sends a guest to login.
        addEvents("工作", 5);
        MainActivity main = start();
        main.rightClick(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A signed-in user may add a sixth event; refreshUser makes the screen see the new user.
        IApplication.instance.user = new User(User.USER_INFOR, new UserInfor());
        main.refreshUser();
        main.rightClick(null);
        assertEquals(EventSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // At 40 events even a signed-in user is stopped: nothing opens and the limit dialog shows.
        addEvents("生活", 35);
        main.rightClick(null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.commonDialog.isShowing());
    }

    @Test
    public void withTheServersAdSwitchesMainShowsItsBannerAndBackShowsTheInterstitialBeforeTheExitDialog() throws Exception {
        // The server is up only long enough to load the ad configs; main then starts offline with
        // the switches already in place.
        ApiServer server = ScreenTestSupport.startServer();
        ScreenTestSupport.loadAdConfigs();
        server.stop();
        MainActivity main = start();
        // The single child in the container is the banner.
        assertEquals(1, main.binding.container.getChildCount());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertFalse(interstitial instanceof CommonCCDialog);
        // The interstitial is closed through its × text; only then does the exit dialog follow.
        ScreenTestSupport.findText(interstitial.getWindow().getDecorView(), "×").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonCCDialog exit = (CommonCCDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("是否要退出APP!", exit.binding.viewModel.title.get());
    }

    /** Pulled far enough, the list hands its refresh listener the pull; the sync it starts is underway on return. */
    private static void pull(MainActivity main) throws Exception {
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, in place of a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.binding.refreshLayout)).onRefresh();
        // syncing is a static flag, so it must already be true when onRefresh returns.
        assertTrue(EventSyncHelper.syncing);
    }

    @Test
    public void aPullCutShortByHomeStillEndsSoTheNextPullBringsTheServersEvents() throws Exception {
        ApiServer server = ScreenTestSupport.startServer();
        // The device is logged in on the server while main starts with a temporary user.
        ScreenTestSupport.login("pull-device");
        IApplication.instance.user = new User(User.TEMPORARY_USER_INFOR, new UserInfor());
        MainActivity main = start();
        // The start-up sync runs first; listed counts rows after it, so any later growth comes
        // only from the two events added below.
        ScreenTestSupport.waitFor(() -> !EventSyncHelper.syncing);
        int listed = main.eventAdapter.getItemCount();

        // The event is added on the server directly, so only a sync can bring it to the device.
        ApiClient.getTokenService().setCountDown(new EventBean(new EventItem("考试", 1000L, 0, 0, 1, 1, "t", "工作", 0, 1, "bg", -1, 0, 1, 2))).blockingFirst();
        pull(main);
        // Home before the server has answered: the sync still ends. Back on main later.
        controller.pause().stop();
        ScreenTestSupport.waitFor(() -> !EventSyncHelper.syncing);
        controller.restart().resume();

        ApiClient.getTokenService().setCountDown(new EventBean(new EventItem("生日", 2000L, 0, 0, 1, 1, "t", "工作", 0, 1, "bg", -1, 0, 1, 2))).blockingFirst();
        pull(main);
        // Both server events must appear, the one from the cut-short pull included.
        ScreenTestSupport.waitFor(() -> main.eventAdapter.getItemCount() == listed + 2);
        server.stop();
    }
}
