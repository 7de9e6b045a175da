/*
 * Checks that a reminder picked in the reminder dialog is written to the calendar provider
 * together with the saved event. A small provider registered under the calendar authority answers
 * queries with one calendar row and records each insert. The test then reads the title and
 * reminder back from that record, linked through the event id the provider handed out. The save
 * runs against a local ApiServer with a logged-in device.
 */
package com.lb.timecountdown.app.event.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.ScreenTestSupport;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.dialog.TimeWarnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** A reminder picked in TimeWarnDialog reaches the system calendar when the event is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IApplication.class)
public class EventSettingReminderTest {

    /** The calendar provider: one calendar; inserts are kept. */
    public static class Calendar extends ScreenTestSupport.TestProvider {
        /**
         * Inserted event rows, in insertion order.
         */
        final List<ContentValues> events = new ArrayList<>();
        /**
         * Inserted reminder rows, in insertion order; everything not under "/events" lands here.
         */
        final List<ContentValues> reminders = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor uses the caller's projection, so the row's two values line up with the
            // first two columns asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{3, "me@example.com"});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Routing is by path prefix alone: only URIs under "/events" count as events.
            List<ContentValues> table = uri.getPath().startsWith("/events") ? events : reminders;
            table.add(values);
            // Ids start at 41 for each list: the first event gets 40 + 1 = 41, and so does the
            // first reminder.
            return ContentUris.withAppendedId(uri, 40 + table.size());
        }
    }

    @Test
    public void theChosenReminderIsWrittenWithTheCalendarEvent() throws Exception {
        ApiServer server = ScreenTestSupport.startServer();
        try {
            ScreenTestSupport.resetDatabase(false);
            ScreenTestSupport.login("device-r");
            ScreenTestSupport.bindTimeService();
            // Registers the provider under CalendarContract.AUTHORITY, so the app's calendar
            // writes reach this instance.
            Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
            // Both calendar permissions are granted up front, so the save writes to the calendar
            // without asking.
            shadowOf(IApplication.instance).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            EventSettingActivity activity = Robolectric.buildActivity(EventSettingActivity.class).setup().get();
            activity.binding.nameInput.setText("考试");

            // Reminder time tab, "提前30分钟".
            activity.eventWarn(null);
            TimeWarnDialog dialog = (TimeWarnDialog) ShadowDialog.getLatestDialog();
            // The dialog loads its options asynchronously; choosing before loading finishes would
            // find no items.
            ScreenTestSupport.waitFor(() -> dialog.loadingView.getVisibility() == View.GONE);
            dialog.optionGroup.check(R.id.option_ringtone);
            // Switching tabs reloads the list, so the test waits for mode 1 and for the loading
            // view to go away again.
            ScreenTestSupport.waitFor(() -> dialog.mode == 1 && dialog.loadingView.getVisibility() == View.GONE);
            dialog.adapter.onItemClick(dialog.adapter.items.get(3), 3);
            dialog.dismiss();

            // rightClick saves the event, which also writes the calendar event and its reminder.
            activity.rightClick(null);
            ScreenTestSupport.waitFor(activity::isFinishing);
            assertEquals("考试", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
            ContentValues reminder = calendar.reminders.get(0);
            // The reminder refers to 41, the id the provider returned for the first inserted
            // event.
            assertEquals(41L, (long) reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));
            // The option picked at index 3 becomes 30 minutes on the reminder row.
            assertEquals(30, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
        } finally {
            server.stop();
        }
    }
}
