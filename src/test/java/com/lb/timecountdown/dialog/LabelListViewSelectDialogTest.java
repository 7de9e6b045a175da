package com.lb.timecountdown.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import app.countdown.core.page.label.LabelCreateCallback;
import app.countdown.core.page.label.LabelDeleteAction;
import app.countdown.core.page.label.LabelRenameCallback;
import app.countdown.core.page.label.LabelSelectListener;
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

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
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
        LabelListViewSelectDialog dialog = new LabelListViewSelectDialog(host, "全部");
        LabelSelectListener listener = new LabelSelectListener(host) {
            @Override
            public void onLabelSelected(EventLabel label, LabelListViewSelectDialog listViewSelectDialog) {
            }
        };
        dialog.listener = listener;

        new LabelCreateCallback(listener, dialog).onConfirm("工作");
        ScreenTestSupport.waitFor(() -> dialog.adapter.labels.size() == 2);
        assertEquals("工作", dialog.adapter.labels.get(1).getName());

        dialog.setMode(2);
        new LabelRenameCallback(listener, dialog.adapter.labels.get(1), dialog, 1).onConfirm("学习");
        ScreenTestSupport.waitFor(() -> LabelDao.getByName("学习") != null);
        assertNull(LabelDao.getByName("工作"));

        // Opened again, the dialog lists the renamed label; deleting it moves its events to "全部".
        EventDao.saveEventItem(new EventItem("考试", 1000L, 0, 0, 1, 1, "t", "学习", 0, 1, "", -1, 0, 1, 2));
        AdSdkHelper.putValue(host, "mainLabelName", "学习");
        LabelListViewSelectDialog reopened = new LabelListViewSelectDialog(host, "学习");
        reopened.listener = listener;
        reopened.setMode(2);
        new LabelDeleteAction(listener, reopened, reopened.adapter.labels.get(1)).onConfirm();
        ScreenTestSupport.waitFor(() -> LabelDao.getByName("学习") == null && reopened.adapter.labels.size() == 1);
        assertEquals("全部", EventDao.getAll().get(0).getCateName());
        assertEquals("全部", AdSdkHelper.getValue(host, "mainLabelName", ""));
    }
}
