/*
 * Robolectric tests for the event editor, run against a local ApiServer with a reset database and
 * a logged-in device. The first saves a new event and checks it in the local database, in the
 * server's countdown list, and in its label's count after a sync. The second opens an existing
 * event for editing, checks that its loop type selects the matching radio button, and checks that
 * leaving after a rename does not finish the screen. The third checks that the lunar switch keeps
 * the picked time and that a picked date is cut to the minute.
 */
package com.lb.timecountdown.app.event.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ScreenTestSupport;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

import app.event.set.callback.EventSettingDateCallback;
import app.net.request.ApiClient;
import app.sync.EventSyncHelper;
import core.util.AppUtils;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class EventSettingActivityTest {

    /**
     * Started before each test and stopped after it, so no server outlives a test.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        ScreenTestSupport.bindTimeService();
        server = ScreenTestSupport.startServer();
        ScreenTestSupport.resetDatabase(false);
        // Logging in gives the token service below an account whose countdown list can be queried.
        ScreenTestSupport.login("device-d");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewEventIsSavedThroughTheServerAndCountedInItsLabel() throws Exception {
        // The label starts with a count of 0 and is marked with the sync flags set below before it
        // is saved.
        EventLabel label = new EventLabel("工作", 5L, 0);
        label.setOperate(1);
        label.setSync_operate(true);
        LabelDao.saveEventLabel(label);
        // No intent extras, so the screen opens for a new event.
        EventSettingActivity activity = Robolectric.buildActivity(EventSettingActivity.class).setup().get();
        activity.binding.nameInput.setText("考试");
        // The category is set on the edited item directly rather than through the label picker.
        activity.eventItem.setCateName("工作");

        // Ads are switched off here, so the save goes straight on.
        activity.showAdThenSave();
        // The save goes through the server asynchronously; the screen finishes once it is done.
        ScreenTestSupport.waitFor(activity::isFinishing);

        List<EventItem> events = EventDao.getAll();
        assertEquals(1, events.size());
        assertEquals("考试", events.get(0).getName());
        // The first page, of up to 40 entries, from the server must contain the new event as its
        // first item.
        assertEquals("考试", ApiClient.getTokenService().getCountDownList(new com.lb.timecountdown.bean.request.PageRequest(1, 40))
                .blockingFirst().getData().getList().get(0).getName());
        // The save counts it on top of the synced server copy; the sync it asks main for brings the server's count.
        ScreenTestSupport.sync(done -> EventSyncHelper.sync(activity, false, done));
        assertEquals(1, LabelDao.getByName("工作").getCount());
    }

    @Test
    public void anEditOpensOnItsLoopButtonAndAsksBeforeLeavingARenamedEvent() {
        // The tenth argument gives loop type 3, which the test expects to check the weekly repeat
        // button.
        EventItem item = new EventItem("生日", 1000L, 0, 0, 1, 1, "t", "全部", 0, 3, "bg", -1, 0, 1, 2);
        item.setId(7L);
        // The "state" extra set to true opens the screen on an existing event instead of a new
        // one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventSettingActivity.class)
                .putExtra("state", true).putExtra("event_item_json", AppUtils.toJson(item));
        EventSettingActivity activity = Robolectric.buildActivity(EventSettingActivity.class, intent).setup().get();

        assertEquals(R.id.dateSpinnerRepeatWeek, activity.binding.loopGroup.getCheckedRadioButtonId());
        assertEquals(3, activity.eventItem.getLoop_type());
        activity.binding.nameInput.setText("生日会");
        // The name now differs from the opened event, so exit() keeps the screen open rather than
        // finishing.
        activity.exit();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPickedDateIsCutToTheMinuteAndTheLunarSwitchKeepsIt() {
        EventSettingActivity activity = Robolectric.buildActivity(EventSettingActivity.class).setup().get();
        // A null view is enough to open the time picker from code.
        activity.timeSetting(null);
        String before = activity.timePicker.wheelTime.getTime();
        ((CheckBox) activity.timePicker.customView.findViewById(R.id.time_lunar)).setChecked(true);
        assertTrue(activity.timePicker.wheelTime.isLunar);
        assertEquals(before, activity.timePicker.wheelTime.getTime());

        // 90,061,500 ms is 1 day, 1 h, 1 min and 1.5 s after the epoch; dropping the 1.5 s leaves
        // 90,060,000.
        new EventSettingDateCallback(activity).onDatePicked(new Date(90_061_500L), null);
        assertEquals(90_060_000L, activity.eventItem.getTime());
        // The picked date switches the time type to 2.
        assertEquals(2, activity.eventItem.getTime_type());
        // The picked date makes the item differ from the original, which counts as an unsaved
        // change.
        assertNotEquals(activity.originalEventItem, activity.eventItem);
        assertFalse(activity.isFinishing());
    }
}
