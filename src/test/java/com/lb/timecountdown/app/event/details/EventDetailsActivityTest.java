/*
 * Robolectric tests for the event details screen, each starting from an event saved in a reset
 * database and opened through an intent that carries the event as JSON. The setup waits for the
 * main looper, so every test sees a screen that is fully bound. The tests check that the
 * lock-screen toggle writes the event into the stored preferences and clears it again. They check
 * that, without the stored permission, the settings round trip still locks the event as it was
 * last edited. They also check that deleting removes the event and lowers its label's count.
 */
package com.lb.timecountdown.app.event.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.dao.LabelDao;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.CommonCCDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.util.AdSdkHelper;
import core.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class EventDetailsActivityTest {

    /**
     * The event as it was saved and serialised into the intent; the tests compare its id and later
     * rename it to stand in for an edit.
     */
    private EventItem item;
    private EventDetailsActivity activity;

    @Before
    public void openEvent() {
        ScreenTestSupport.bindTimeService();
        ScreenTestSupport.resetDatabase(false);
        // The label is saved before the event, so the event's category name "工作" matches a stored
        // label whose count the delete test can check afterwards.
        LabelDao.saveEventLabel(new EventLabel("工作", 5L, 1));
        // The time is one hour (3,600,000 ms) ahead of now.
        item = new EventItem("考试", System.currentTimeMillis() + 3_600_000L, 0, 0, 1, 1, "明天", "工作", 0, 1,
                "", -1, 0, 1, 2);
        EventDao.saveEventItem(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class)
                .putExtra("title", "工作（1/1）").putExtra("event_item_json", AppUtils.toJson(item));
        // setup() runs create, start and resume, so the bindings have read the intent's title and
        // event JSON before any assertion.
        activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheEventAndLocksItOnTheLockScreen() {
        assertEquals("考试", activity.binding.nameText.getText().toString());
        assertEquals("工作（1/1）", activity.binding.titleText.getText().toString());
        assertEquals("明天", activity.binding.timeNameText.getText().toString());

        // Storing the permission flag first makes setLockScree lock at once instead of asking for
        // it.
        AdSdkHelper.putValue(activity, "lock_permission", true);
        activity.setLockScree(null);
        assertEquals("取消锁屏", activity.binding.lockScreenText.getText().toString());
        // The locked event is read back from the stored JSON and must be the same event, matched
        // by id.
        EventItem locked = AppUtils.fromJson((String) AdSdkHelper.getValue(activity, "lock_item_data", ""), EventItem.class);
        assertEquals(item.getId(), locked.getId());

        // A second call on a locked event toggles it off: the label goes back to the widget string
        // and the stored JSON is emptied.
        activity.setLockScree(null);
        assertEquals(activity.getString(R.string.example_widget), activity.binding.lockScreenText.getText().toString());
        assertEquals("", AdSdkHelper.getValue(activity, "lock_item_data", ""));
    }

    /** Without the stored permission, the app's settings open for a result; back from them, the event as edited is locked. */
    @Test
    public void backFromTheSettingsTheEditedEventIsLocked() {
        // The setup stored no permission, so this call shows the confirmation dialog instead of
        // locking.
        activity.setLockScree(null);
        ((CommonCCDialog) ShadowDialog.getLatestDialog()).dialogAction.onConfirm();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // Without FLAG_ACTIVITY_NEW_TASK the settings screen runs in this task, so its result is
        // delivered to onActivityResult below.
        assertEquals(0, settings.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        item.setName("期末考试");
        // The edit result, under request code 1002, is delivered before the settings result, so
        // the event that gets locked must already carry the new name.
        activity.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("event_item_json", AppUtils.toJson(item)));
        // Even a cancelled result from settings locks the event and stores the permission flag.
        activity.onActivityResult(settings.requestCode, Activity.RESULT_CANCELED, null);
        EventItem locked = AppUtils.fromJson((String) AdSdkHelper.getValue(activity, "lock_item_data", ""), EventItem.class);
        assertEquals("期末考试", locked.getName());
        assertEquals(true, AdSdkHelper.getValue(activity, "lock_permission", false));
    }

    @Test
    public void deletingIsSoftAndUncountsTheLabel() throws Exception {
        // What EventDetailsDeleteCallback does once the server has answered.
        activity.eventItem.setIs_delete(1);
        // Called with is_delete already set, as the server callback would leave it; the work is
        // asynchronous, so the test waits for the screen to finish.
        EventDetailsActivity.deleteEvent(activity);
        ScreenTestSupport.waitFor(activity::isFinishing);
        assertTrue(EventDao.getAll().isEmpty());
        // The label's count drops back to 0 once its only event is gone.
        assertEquals(0, LabelDao.getByName("工作").getCount());
    }
}
