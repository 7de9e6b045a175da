/*
 * Runs the label selection dialog against a local ApiServer with a logged-in user and an empty
 * database. It drives label create, rename and delete through their callbacks and waits for the
 * server round trips to reach both the dialog's adapter and the stored labels. A second test
 * uploads a label with two events and syncs. It then opens the dialog to see the label shown with
 * its event count.
 */
package com.lb.timecountdown.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.dao.LabelDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.countdown.core.page.label.LabelCreateCallback;
import app.countdown.core.page.label.LabelDeleteAction;
import app.countdown.core.page.label.LabelRenameCallback;
import app.countdown.core.page.label.LabelSelectListener;
import app.sync.EventSyncHelper;
import app.util.AdSdkHelper;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class LabelListViewSelectDialogTest {

    /** Any screen: the dialog's server calls are bound to a BaseActivity. */
    public static class HostActivity extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_component_style;
        }
    }

    /**
     * Started before and stopped after each test, so no server outlives its test.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The label callbacks call the server, so a running server, a cleared database and a
        // logged-in user must all be in place before a test body runs.
        server = ScreenTestSupport.startServer();
        ScreenTestSupport.resetDatabase(false);
        ScreenTestSupport.login("device-l");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aLabelIsCreatedRenamedAndDeletedWithItsEventsGoingToAll() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The adapter starts with the "全部" row, so the label created next sits at index 1 and the
        // size becomes 2.
        LabelListViewSelectDialog dialog = new LabelListViewSelectDialog(host, "全部");
        LabelSelectListener listener = new LabelSelectListener(host) {
            @Override
            public void onLabelSelected(EventLabel label, LabelListViewSelectDialog listViewSelectDialog) {
            }
        };
        // Selecting is not under test, so onLabelSelected does nothing; the callbacks below still
        // need this listener.
        dialog.listener = listener;

        new LabelCreateCallback(listener, dialog).onConfirm("工作");
        // Creation finishes only after the server answers, so the test polls until the adapter
        // holds the new row.
        ScreenTestSupport.waitFor(() -> dialog.adapter.labels.size() == 2);
        assertEquals("工作", dialog.adapter.labels.get(1).getName());

        dialog.setMode(2);
        // The 1 passed last is the label's row in the adapter, the same index read just before.
        new LabelRenameCallback(listener, dialog.adapter.labels.get(1), dialog, 1).onConfirm("学习");
        // Rename counts as done once the new name is stored; the old name must then be gone.
        ScreenTestSupport.waitFor(() -> LabelDao.getByName("学习") != null);
        assertNull(LabelDao.getByName("工作"));

        // Opened again, the dialog lists the renamed label; deleting it moves its events to "全部".
        EventDao.saveEventItem(new EventItem("考试", 1000L, 0, 0, 1, 1, "t", "学习", 0, 1, "", -1, 0, 1, 2));
        // The chosen label is stored as "学习" so the delete can be seen resetting it to "全部".
        AdSdkHelper.putValue(host, "mainLabelName", "学习");
        LabelListViewSelectDialog reopened = new LabelListViewSelectDialog(host, "学习");
        reopened.listener = listener;
        reopened.setMode(2);
        // A fresh dialog holds the renamed label at index 1. Confirming the delete should move the
        // event in "学习" to "全部" and leave the adapter with one row.
        new LabelDeleteAction(listener, reopened, reopened.adapter.labels.get(1)).onConfirm();
        ScreenTestSupport.waitFor(() -> LabelDao.getByName("学习") == null && reopened.adapter.labels.size() == 1);
        assertEquals("全部", EventDao.getAll().get(0).getCateName());
        assertEquals("全部", AdSdkHelper.getValue(host, "mainLabelName", ""));

        // A label made after this dialog opened, so not in its list, is deleted all the same.
        new LabelCreateCallback(listener, dialog).onConfirm("生活");
        ScreenTestSupport.waitFor(() -> LabelDao.getByName("生活") != null);
        // The label comes from LabelDao, not from reopened's adapter, which was built before it
        // existed.
        new LabelDeleteAction(listener, reopened, LabelDao.getByName("生活")).onConfirm();
        ScreenTestSupport.waitFor(() -> LabelDao.getByName("生活") == null);
    }

    @Test
    public void aLabelShowsTheServersCountOfItsEventsAfterASync() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The label and two events in it go up as a new user's first ones do (LaunchActivity), then main's sync.
        ScreenTestSupport.sync(done -> EventSyncHelper.syncLabels(host, false, Collections.singletonList(new EventLabel("工作", 5L, 0)), done));
        ScreenTestSupport.sync(done -> EventSyncHelper.syncEvents(host, false, Arrays.asList(
                new EventItem("考试", 1000L, 0, 0, 1, 1, "t", "工作", 0, 1, "", -1, 0, 1, 2),
                new EventItem("面试", 2000L, 0, 0, 1, 1, "t", "工作", 0, 1, "", -1, 0, 1, 2)), done));
        // The full sync runs after the label and both events are uploaded, so the count of 2 read
        // next reflects what the server holds.
        ScreenTestSupport.sync(done -> EventSyncHelper.sync(host, false, done));

        LabelListViewSelectDialog dialog = new LabelListViewSelectDialog(host, "全部");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // A row shows the label name with its event count in brackets: "工作" with two events reads
        // "工作(2)".
        assertNotNull(ScreenTestSupport.findText(dialog.getWindow().getDecorView(), "工作(2)"));
    }
}
