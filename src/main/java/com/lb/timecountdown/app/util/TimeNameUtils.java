/*
 * Builds the display text for an event time. Daily and weekly repeats use only the weekday and the
 * clock time. Other repeats use the lunar date on API 24 and up when lunar is set, and the
 * Gregorian date otherwise.
 */
package com.lb.timecountdown.app.util;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import com.lb.timecountdown.app.picker.WheelTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.AdSdkHelper;

/**
 * The text of an event's target time, by its repeat (loop type 1 none, 2 daily, 3 weekly,
 * 4 monthly, 5 yearly) and calendar (solar or lunar).
 */
public class TimeNameUtils {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public static String getTimeName(boolean lunar, int loopType, Date date) {
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(date);
        Calendar solar = Calendar.getInstance();
        solar.setTime(date);
        switch (loopType) {
            case 2:
                return "每天 " + time;
            case 3:
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one; a Wednesday gives 4
                // and WEEK[3].
                return "每周" + WEEK[solar.get(Calendar.DAY_OF_WEEK) - 1] + " " + time;
            default:
                break;
        }
        // Below API 24 a lunar event falls through to the Gregorian text.
        if (lunar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ChineseCalendar calendar = new ChineseCalendar();
            calendar.setTimeInMillis(date.getTime());
            String month = (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                    + WheelTime.LUNAR_MONTHS[calendar.get(ChineseCalendar.MONTH)];
            String day = lunarDay(calendar.get(ChineseCalendar.DAY_OF_MONTH));
            if (loopType == 4) {
                return "每月农历" + day + " " + time;
            } else if (loopType == 5) {
                return "每年农历" + month + day + " " + time;
            }
            // Uses the same offset as WheelTime, so this year matches the picker's lunar year
            // wheel.
            int year = calendar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
            return "农历" + year + "年" + month + day + " " + time;
        }
        if (loopType == 4) {
            return "每月" + new SimpleDateFormat("dd日 HH:mm", Locale.US).format(date);
        } else if (loopType == 5) {
            return "每年" + new SimpleDateFormat("MM月dd日 HH:mm", Locale.US).format(date);
        }
        // In the Gregorian case, loop type 1 and any value other than 2 to 5 end here.
        return AdSdkHelper.formatDate(date, true, true, true, true, true);
    }

    private static String lunarDay(int day) {
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        // Uses the same naming as WheelTime's day wheel; for example, day 21 joins LUNAR_DAYS[2]
        // and NUMBERS[1].
        return WheelTime.LUNAR_DAYS[day / 10] + WheelTime.NUMBERS[day % 10];
    }
}
