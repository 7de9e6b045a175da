package app.sync;

import static com.lb.timecountdown.app.ScreenTestSupport.login;
import static com.lb.timecountdown.app.ScreenTestSupport.resetDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.LabelListBean;
import com.lb.timecountdown.bean.request.BaseListRequest;
import com.lb.timecountdown.bean.request.PageRequest;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.dao.LabelDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.base.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.net.request.ApiClient;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class EventSyncHelperTest {

    /** A plain screen of the app: sync needs nothing more of its caller. */
    public static class HostActivity extends BaseActivity {
        @Override
        public int getLayoutId() {
            // Any layout of the app would serve, and the splash layout is reused here.
            return R.layout.activity_splash;
        }
    }

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Every test gets its own server and an empty database. The old helper is closed so the
        // previous test's data can't leak in.
        server = ScreenTestSupport.startServer();
        resetDatabase(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs EventSyncHelper.sync from a screen and waits for its answer. */
    private static Boolean sync() throws InterruptedException {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The one-slot array lets the lambda write the result, and null means no answer yet.
        Boolean[] result = {null};
        EventSyncHelper.sync(activity, false, success -> result[0] = success);
        // Unlike ScreenTestSupport.waitFor, this loop doesn't assert: on timeout it returns null,
        // and the test's assertEquals against TRUE or FALSE then fails.
        for (long end = System.currentTimeMillis() + 15000; result[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result[0];
    }

    /** An event and its label (counting it) made offline: both wait for the server. */
    private static EventItem storeOffline() {
        EventLabel label = new EventLabel("工作", 5L, 1);
        // setOperate(1) together with sync_operate true is what marks a record as pending. The
        // tests check that the flag clears after a successful sync and stays set after a failed
        // one.
        label.setOperate(1);
        label.setSync_operate(true);
        LabelDao.saveEventLabel(label);
        EventItem event = new EventItem("考试", 1000L, 0, 0, 1, 1, "time", "工作", 0, 1, "bg", -1, 0, 1, 2);
        event.setOperate(1);
        event.setSync_operate(true);
        EventDao.saveEventItem(event);
        return event;
    }

    @Test
    public void syncSendsPendingRecordsAndStoresTheServerCopies() throws Exception {
        login("device-1");
        // The local id is taken before syncing so the test can prove that sync replaced it.
        long localEventId = storeOffline().getId();

        assertEquals(Boolean.TRUE, sync());
        // The syncing flag must be back to false once the callback has run, or a later sync would
        // be blocked.
        assertFalse(EventSyncHelper.syncing);

        // Page 1 with 40 items is enough here, because only the one pushed event exists on the
        // server.
        List<EventItem> onServer = ApiClient.getTokenService().getCountDownList(new PageRequest(1, 40)).blockingFirst().getData().getList();
        LabelListBean labelsOnServer = ApiClient.getTokenService().getCountDownCateList().blockingFirst().getData();
        assertEquals("考试", onServer.get(0).getName());
        assertEquals("工作", labelsOnServer.getList().get(0).getName());
        // The server's label counts the single event filed under it.
        assertEquals(1, labelsOnServer.getList().get(0).getCount());

        List<EventItem> local = EventDao.getAll();
        assertEquals(1, local.size());
        // The local row now carries the server's id, not a second copy, so exactly one event
        // exists locally.
        assertEquals(onServer.get(0).getId(), local.get(0).getId());
        assertTrue(local.get(0).getId() != localEventId);
        assertFalse(local.get(0).getSync_operate());
        // Labels are swapped for the server's copy too, matched by name.
        assertEquals(labelsOnServer.getList().get(0).getId(), LabelDao.getByName("工作").getId());
    }

    @Test
    public void eventsBeyondTheFirstPageAreKept() throws Exception {
        login("device-4");
        List<EventItem> events = new ArrayList<>();
        // 45 events are more than the 40 a single page holds in these tests, so a sync that read
        // only page 1 would drop 5.
        for (int i = 0; i < 45; i++) {
            events.add(new EventItem("考试" + i, 1000L, 0, 0, 1, 1, "time", "全部", 0, 1, "bg", -1, 0, 1, 2));
        }
        // The events go straight to the server and are never stored locally, so everything local
        // must come from the sync.
        ApiClient.getTokenService().batchSetCountDown(new BaseListRequest<>(events)).blockingFirst();

        assertEquals(Boolean.TRUE, sync());
        assertEquals(45, EventDao.getAll().size());
    }

    @Test
    public void withoutTheServerNothingPendingIsLost() throws Exception {
        login("device-3");
        storeOffline();
        // The server is stopped after login, so the token exists but every sync request fails.
        server.stop();
        assertEquals(Boolean.FALSE, sync());
        assertFalse(EventSyncHelper.syncing);
        // After a failed sync, both records keep their pending flag for the next attempt.
        assertTrue(EventDao.getAll().get(0).getSync_operate());
        assertTrue(LabelDao.getByName("工作").getSync_operate());
    }
}
