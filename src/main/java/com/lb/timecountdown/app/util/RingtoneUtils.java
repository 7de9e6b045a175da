/*
 * Loads the device's alarm sounds once, on the first call to either getter, into two lists that
 * share indices, so title i and uri i name the same sound. Both getters are synchronized, so load
 * runs only once.
 */
package com.lb.timecountdown.app.util;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import com.lb.timecountdown.application.IApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's alarm sounds, by position: their titles for the picker and their uris.
 */
public class RingtoneUtils {

    private static List<String> titles;
    private static List<Uri> uris;

    public static synchronized List<String> getRingtones() {
        if (titles == null) {
            load();
        }
        return titles;
    }

    /**
     * The alarm sound at index, or the default alarm sound when there is none at index.
     */
    public static synchronized Uri getRingtoneUri(int index) {
        if (uris == null) {
            load();
        }
        if (index >= 0 && index < uris.size()) {
            return uris.get(index);
        }
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    }

    private static void load() {
        titles = new ArrayList<>();
        uris = new ArrayList<>();
        // Needs IApplication.instance, which is set in the application's onCreate.
        RingtoneManager manager = new RingtoneManager(IApplication.instance);
        manager.setType(RingtoneManager.TYPE_ALARM);
        Cursor cursor = manager.getCursor();
        // Without a cursor both lists stay empty, so getRingtones returns an empty list and
        // getRingtoneUri always returns the default alarm.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
            uris.add(manager.getRingtoneUri(cursor.getPosition()));
        }
    }
}
