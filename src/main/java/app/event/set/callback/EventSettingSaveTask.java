/*
 * Saves the edited event from EventSettingActivity when subscribed, then emits a single true and
 * completes. If ringtone warnings are on and WRITE_SETTINGS is granted, it first sets the system
 * alarm ringtone. A new item is saved, its label count is raised, and, with the calendar
 * permissions, it is copied into the system calendar along with a reminder. An edited item is
 * updated, and the label counts move when its category changed. Calendar failures are only logged,
 * so the emission happens anyway, but a thrown exception skips it.
 */
package app.event.set.callback;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.permissions.XXPermissions;
import app.config.BgPresets;
import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.util.CalendarUtils;
import com.lb.timecountdown.app.util.RingtoneUtils;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.db.dao.EventDao;
import com.lb.timecountdown.db.dao.LabelDao;
import com.lb.timecountdown.db.entity.EventLabel;

import java.util.Calendar;
import java.util.TimeZone;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class EventSettingSaveTask implements ObservableOnSubscribe<Boolean> {

    public final EventSettingActivity activity;

    public EventSettingSaveTask(EventSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        // This runs in both create and edit mode, and only when warn_ringtone_state is 1 and
        // write-settings access is granted.
        if (activity.eventItem.getWarn_ringtone_state() == 1 && XXPermissions.isHasPermission(activity.context, Manifest.permission.WRITE_SETTINGS)) {
            Uri alarmUri = RingtoneUtils.getRingtoneUri(activity.eventItem.getWarn_ringtone());
            RingtoneManager.setActualDefaultRingtoneUri(IApplication.instance, RingtoneManager.TYPE_ALARM, alarmUri);
        }
        // isEditMode chooses between inserting a new row and updating the existing one.
        if (!activity.isEditMode) {
            EventDao.saveEventItem(activity.eventItem);
            // A new item always raises its label's count, with no empty or "全部" check. A missing
            // label is skipped because the lookup returns null.
            EventLabel label = LabelDao.getByName(activity.eventItem.getCateName());
            if (label != null) {
                label.setCount(label.getCount() + 1);
                LabelDao.updateEventLabel(label);
            }
            // 同时写入系统日历
            boolean isSavePermissions = XXPermissions.isHasPermission(activity.context, activity.permissions);
            if (isSavePermissions) {
                Context context = IApplication.instance;
                String title = activity.eventItem.getName();
                long eventTimeMillis = activity.eventItem.getTime();
                // warn_type_index picks the reminder lead time from BgPresets.warnMinutes. An
                // index outside the array throws here, before anything is written to the calendar.
                int warnMinutes = BgPresets.warnMinutes[activity.eventItem.getWarn_type_index()];
                int loopType = activity.eventItem.getLoop_type();
                // Only a warn_ringtone_state of 1 turns on HAS_ALARM for the calendar event.
                int ring = (activity.eventItem.getWarn_ringtone_state() == 1) ? 1 : 0;
                if (context == null) {
                    Log.d("SWH_PRACRICE", "addCalendarEvent context=null");
                } else {
                    // A negative id means no matching calendar exists yet, so one is created
                    // below.
                    int calId = CalendarUtils.getCalendarId(context);
                    if (calId < 0) {
                        TimeZone timeZone = TimeZone.getDefault();
                        ContentValues values = new ContentValues();
                        values.put(CalendarContract.Calendars.NAME, "timecountdown");
                        values.put(CalendarContract.Calendars.ACCOUNT_NAME, "sync@planner.example");
                        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.lb.timecountdown");
                        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "timecountdown账户");
                        values.put(CalendarContract.Calendars.VISIBLE, 1);
                        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
                        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
                        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
                        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
                        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, "sync@planner.example");
                        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
                        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
                        // The Calendar provider accepts new calendar rows only from a sync
                        // adapter. The caller flag and the account name and type in the URI must
                        // match the values put above.
                        calendarUri = calendarUri.buildUpon()
                                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "sync@planner.example")
                                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.lb.timecountdown")
                                .build();
                        Uri result = context.getContentResolver().insert(calendarUri, values);
                        // A null insert result becomes -1. Either way, calId is taken from a fresh
                        // getCalendarId lookup rather than from the inserted row's id.
                        long resultLong = result == null ? -1 : ContentUris.parseId(result);
                        if (resultLong >= 0) {
                            calId = CalendarUtils.getCalendarId(context);
                        }
                    }
                    // If creating the calendar failed or the lookup still finds nothing, the event
                    // is not written.
                    if (calId < 0) {
                        Log.d("SWH_PRACRICE", "addCalendarEvent calId < 0");
                    } else {
                        Calendar startCalendar = Calendar.getInstance();
                        startCalendar.setTimeInMillis(eventTimeMillis);
                        // Start is the event time itself, and end is 10 minutes later. For
                        // example, an event at 09:00 runs until 09:10.
                        long start = startCalendar.getTime().getTime();
                        startCalendar.setTimeInMillis(start + 10 * 60 * 1000);   //10分钟后
                        long end = startCalendar.getTime().getTime();
                        ContentValues event = new ContentValues();
                        event.put(CalendarContract.Events.TITLE, title);
                        event.put(CalendarContract.Events.DESCRIPTION, "");

                        event.put(CalendarContract.Events.CALENDAR_ID, calId);
                        event.put(CalendarContract.Events.DTSTART, start);
                        event.put(CalendarContract.Events.DTEND, end);
                        // Loop type 1 adds no recurrence. Types 2 to 5 map to daily, weekly,
                        // monthly and yearly rules, and any other value puts a null RRULE.
                        if (loopType > 1) {
                            String rrule = null;
                            if (loopType == 2) {
                                rrule = "FREQ=DAILY;INTERVAL=1";
                            } else if (loopType == 3) {
                                rrule = "FREQ=WEEKLY;INTERVAL=1";
                            } else if (loopType == 4) {
                                rrule = "FREQ=MONTHLY;INTERVAL=1";
                            } else if (loopType == 5) {
                                rrule = "FREQ=YEARLY;INTERVAL=1";
                            }
                            event.put(CalendarContract.Events.RRULE, rrule);
                        }
                        Log.d("SWH_PRACRICE", "闹钟 设置：" + ring);
                        // Status 1 equals CalendarContract.Events.STATUS_CONFIRMED.
                        event.put(CalendarContract.Events.STATUS, 1);
                        event.put(CalendarContract.Events.HAS_ALARM, ring);
                        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                        // This literal URI is the same address as
                        // CalendarContract.Events.CONTENT_URI.
                        Uri newEvent = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), event);
                        if (newEvent == null) {
                            Log.d("SWH_PRACRICE", "addCalendarEvent newEvent == null");
                        } else {
                            ContentValues values = new ContentValues();
                            // The reminder is attached to the new event's id and fires warnMinutes
                            // before the start as an alert.
                            values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
                            values.put(CalendarContract.Reminders.MINUTES, warnMinutes);
                            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                            Uri uri = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), values);
                            if (uri == null) {
                                Log.d("SWH_PRACRICE", "addCalendarEvent uri == null");
                            }
                        }
                    }
                }
            }
        } else {
            // In edit mode, activity.cateName holds the category the item had before editing and
            // is compared with the item's current category.
            EventDao.updateUpTimeEventItem(activity.eventItem);
            // Counts move only when the category changed or the old one was empty. For example,
            // moving from Work to Home turns Work 3 into 2 and Home 5 into 6.
            if (TextUtils.isEmpty(activity.cateName) || !activity.cateName.equals(activity.eventItem.getCateName())) {
                // Empty names and "全部" are never counted, on either the old or the new side.
                if (!TextUtils.isEmpty(activity.cateName) && !"全部".equals(activity.cateName)) {
                    EventLabel label = LabelDao.getByName(activity.cateName);
                    if (label != null) {
                        label.setCount(Math.max(label.getCount() - 1, 0));
                        LabelDao.updateEventLabel(label);
                    }
                }
                if (!TextUtils.isEmpty(activity.eventItem.getCateName()) && !"全部".equals(activity.eventItem.getCateName())) {
                    EventLabel label = LabelDao.getByName(activity.eventItem.getCateName());
                    if (label != null) {
                        label.setCount(Math.max(label.getCount() + 1, 0));
                        LabelDao.updateEventLabel(label);
                    }
                }
            }
        }
        // The true is emitted after every branch, including a skipped or failed calendar write.
        e.onNext(true);
        e.onComplete();
    }
}
