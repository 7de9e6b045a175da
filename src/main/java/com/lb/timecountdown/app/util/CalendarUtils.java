/*
 * Queries the calendar provider for every calendar's id and account and picks one. It returns -1
 * when the query gives no cursor or no rows.
 */
package com.lb.timecountdown.app.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

/**
 * Finds the system calendar that events are written to.
 */
public class CalendarUtils {

    // The account of the calendar that EventSettingSaveTask creates when there is none.
    private static final String ACCOUNT = "sync@planner.example";

    /**
     * The id of the app's own calendar, else of the first calendar, else -1.
     */
    public static int getCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME},
                null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // The app's account wins as soon as it appears; otherwise the first row's id is kept.
            // For example, rows 3 then 7, with 7 the app's, yield 7, while row 3 alone yields 3.
            int first = -1;
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                if (ACCOUNT.equals(cursor.getString(1))) {
                    return id;
                }
                if (first < 0) {
                    first = id;
                }
            }
            return first;
        } finally {
            cursor.close();
        }
    }
}
