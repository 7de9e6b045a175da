/*
 * Drives the focus-records list against a local test server, with a real time service bound into
 * the app. Setup starts a fresh server and resets the database. It then creates the TimeService
 * with its timer cancelled, so tests advance time by hand, and registers that service's binder for
 * every bind. Teardown destroys whichever screens a test opened, then the service and the server.
 * The tests cover three cases: a session finished while the server cannot be reached is kept
 * locally, then uploaded and listed; paging over 25 records stops at both ends; and the page strip
 * scrolls to keep the chosen page visible.
 */
package com.lb.timecountdown.app.focus.count;

import static com.lb.timecountdown.app.ScreenTestSupport.login;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static com.lb.timecountdown.app.ScreenTestSupport.useServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.lb.timecountdown.db.dao.FocusDao;
import com.lb.timecountdown.db.entity.FocusItem;
import com.lb.timecountdown.service.TimeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import app.databinding.ActivityFocusModeBinding;
import app.databinding.AdapterFocusListItemBinding;
import app.focus.core.data.CountdownTask;
import app.net.request.ApiClient;
import server.ApiServer;

/**
 * Focus records: a session finished on the focus screen that the server could not take is kept
 * on the device, and the record list sends it up and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusModeListActivityTest {

    private ApiServer server;
    private ServiceController<TimeService> serviceController;
    private ActivityController<FocusModeListActivity> controller;
    private ActivityController<FocusModeActivity> focusController;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port; tests point the app at it through baseUrl.
        server = new ApiServer(0).start();
        Application app = RuntimeEnvironment.getApplication();
        resetDatabase(false);
        serviceController = Robolectric.buildService(TimeService.class).create();
        // With the service's own timer cancelled, countdown ticks happen only when a test runs
        // CountdownTask itself.
        serviceController.get().timer.cancel();
        // Any bindService to TimeService now receives this instance's binder, so the screens share
        // the service the test controls.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimeService.class),
                serviceController.get().onBind(new Intent(app, TimeService.class)));
    }

    @After
    public void tearDown() {
        // Each test opens only the screens it needs, so either controller may still be null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (focusController != null) {
            focusController.pause().stop().destroy();
        }
        serviceController.destroy();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls until the condition holds or ten seconds pass. Each pass idles the main looper, so
        // results posted from network threads are handled, then sleeps 20 ms to let those threads
        // progress. A timeout does not fail here; the caller's assertions decide.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last second of looper time lets delayed posts caused by the final result run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** 2021-01-01 00:00 on this machine's clock. */
    private static final long NEW_YEAR = new GregorianCalendar(2021, 0, 1, 0, 0).getTimeInMillis();

    /**
     * Builds a finished, unpaused session: durations in seconds, completion in milliseconds after
     * the start; for example, 10 minutes gives durations of 600 and completion at NEW_YEAR +
     * 600000.
     */
    private static FocusItem session(int minutes, int interrupt) {
        FocusItem item = new FocusItem();
        item.setDepth(1);
        item.setDuration(minutes * 60);
        item.setFocusDuration(minutes * 60);
        item.setInterrupt(interrupt);
        item.setTime(NEW_YEAR);
        item.setCompleteTime(NEW_YEAR + minutes * 60000L);
        item.setPauseTime(new ArrayList<>());
        item.setPauseTimeDuration(new ArrayList<>());
        return item;
    }

    private FocusModeListActivity openList() throws InterruptedException {
        controller = Robolectric.buildActivity(FocusModeListActivity.class).setup();
        FocusModeListActivity activity = controller.get();
        // pageCount turns positive only once the first page has loaded, so this waits for the
        // server's reply.
        await(() -> activity.pageCount > 0);
        return activity;
    }

    @Test
    public void aSessionFinishedOfflineIsKeptThenSentAndListed() throws Exception {
        // Starting and then stopping a server gives a URL that refuses connections, so uploads
        // fail as if the device were offline.
        ApiServer down = new ApiServer(0).start();
        String downUrl = down.baseUrl();
        down.stop();
        useServer(downUrl);
        focusController = Robolectric.buildActivity(FocusModeActivity.class).setup();
        FocusModeActivity focus = focusController.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ActivityFocusModeBinding) focus.binding7).mboundView9.performClick();
        // The timer is cancelled, so the 300 ticks run here by hand are what bring the session to
        // its end and its completion dialog.
        for (int i = 0; i < 300; i++) {
            new CountdownTask(serviceController.get()).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(focus.commonDialog.isShowing());
        assertEquals("已完成本次专注", focus.commonDialog.binding.viewModel.title.get());
        // "再次计时": the session is recorded as completed; the server can't be reached.
        focus.commonDialog.onLeftClick(null);
        // The failed upload leaves the record in the pending-sync query; one row there shows it
        // was kept on the device.
        await(() -> FocusDao.getBySync_operate().size() == 1);
        assertEquals(1, FocusDao.getBySync_operate().size());
        assertEquals(1, FocusDao.getBySync_operate().get(0).getInterrupt());

        // With the live server in use and a login done, opening the list uploads the pending row:
        // afterwards the pending query is empty and the list holds that one record.
        useServer(server.baseUrl());
        login("focus-device-1");
        FocusModeListActivity activity = openList();
        assertEquals(0, FocusDao.getBySync_operate().size());
        assertEquals(1, activity.listAdapter.items.size());
        View row = activity.binding.listRecycler.getChildAt(0);
        AdapterFocusListItemBinding item = (AdapterFocusListItemBinding) DataBindingUtil.getBinding(row);
        assertEquals("5分钟", item.durationView.getText().toString());
        assertEquals("否", item.interruptView.getText().toString());
        long start = ((FocusItem) activity.listAdapter.items.get(0)).getTime();
        // The expected text is formatted from the record's own start time with the default time
        // zone and locale.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(start)), item.timeView.getText().toString());
    }

    @Test
    public void pagesFollowTheTotalAndStopAtBothEnds() throws Exception {
        useServer(server.baseUrl());
        login("focus-device-2");
        // Stores 25 sessions an hour apart on the server, the first with interrupt value 2; at 10
        // per page that gives pages of 10, 10 and 5.
        for (int i = 0; i < 25; i++) {
            FocusItem item = session(10, i == 0 ? 2 : 1);
            item.setTime(NEW_YEAR + i * 3600000L);
            ApiClient.getTokenService().setCountDownFocus(item).blockingFirst();
        }
        FocusModeListActivity activity = openList();
        assertEquals(3, activity.pageCount);
        assertEquals(3, activity.pageAdapter.items.size());
        assertEquals(10, activity.listAdapter.items.size());

        // On page 1, previous loads nothing and only shows the first-page toast.
        activity.previousPage(null);
        assertEquals("已到达首页", ShadowToast.getTextOfLatestToast());
        // The third item in the page strip is page 3; clicking its parent row loads the last page.
        TextView page3 = activity.binding.pageRecycler.getChildAt(2).findViewById(R.id.focus_page_value);
        assertEquals("3", page3.getText().toString());
        ((View) page3.getParent()).performClick();
        // Waits for both the page number and the 5 records left over after two full pages.
        await(() -> activity.currentPage == 3 && activity.listAdapter.items.size() == 5);
        assertEquals(5, activity.listAdapter.items.size());
        // On the last page, next loads nothing and only shows the last-page toast.
        activity.nextPage(null);
        assertEquals("已到达最后一页", ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the page to be shown; its number must then be in the strip's view. */
    private static void awaitPageInStrip(FocusModeListActivity activity, int page) throws InterruptedException {
        await(() -> activity.pageAdapter.selectedValue == page);
        LinearLayoutManager strip = (LinearLayoutManager) activity.binding.pageRecycler.getLayoutManager();
        // Strip positions are zero-based, so page p sits at position p - 1.
        assertTrue(strip.findFirstVisibleItemPosition() <= page - 1 && page - 1 <= strip.findLastVisibleItemPosition());
    }

    @Test
    public void theStripKeepsTheChosenPageInView() throws Exception {
        useServer(server.baseUrl());
        login("focus-device-3");
        // 180 sessions at ten per page give 18 pages.
        for (int i = 0; i < 180; i++) {
            ApiClient.getTokenService().setCountDownFocus(session(10, 1)).blockingFirst();
        }
        FocusModeListActivity activity = openList();
        LinearLayoutManager strip = (LinearLayoutManager) activity.binding.pageRecycler.getLayoutManager();
        for (int page : new int[]{7, 8}) {
            // findViewByPosition returns null for items that are not laid out, so pages 7 and 8
            // must already have views in the strip.
            strip.findViewByPosition(page - 1).performClick();
            awaitPageInStrip(activity, page);
        }
        // Pages 9 to 11 are reached by the next button, not by tapping, and each must still end up
        // visible in the strip.
        for (int page = 9; page <= 11; page++) {
            activity.nextPage(null);
            awaitPageInStrip(activity, page);
        }
    }
}
