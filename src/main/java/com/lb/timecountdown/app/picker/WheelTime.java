/*
 * Drives six NumberPicker columns that show and return a date-time. setDate fills each column's
 * range, names and value, taking Gregorian or lunar year/month/day according to isLunar. getDate
 * reads the wheels back and converts a lunar pick to Gregorian, and getTime formats the result. A
 * change on the year or month wheel reads the date and sets it again, so the month and day ranges
 * follow the new choice.
 */
package com.lb.timecountdown.app.picker;

import android.icu.util.ChineseCalendar;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The wheel columns of the time picker (year, month, day, hour, minute, second). In lunar mode
 * the year/month/day wheels show the Chinese calendar (android.icu, API 24+); setDate takes and
 * getTime returns the Gregorian date either way.
 */
public class WheelTime {
    public static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    public static final String[] LUNAR_DAYS = {"初", "十", "廿", "三"};
    public static final String[] NUMBERS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * setDate and getDate both read this flag. Read the wheels with getDate before flipping it,
     * then pass the result to setDate; otherwise the wheel values are taken in the wrong mode.
     */
    public boolean isLunar;
    public final NumberPicker[] wheels = new NumberPicker[6];
    public final String[] labels = new String[6];
    public int startYear;
    public int endYear;
    /** Lunar months of the shown lunar year, as {month, isLeap}. */
    public List<int[]> lunarMonths = new ArrayList<>();

    public WheelTime(ViewGroup columns, boolean[] type, boolean cyclic, int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        for (int i = 0; i < wheels.length; i++) {
            // The cast needs the group's first six children to be NumberPickers, and type must
            // have at least six entries.
            wheels[i] = (NumberPicker) columns.getChildAt(i);
            wheels[i].setWrapSelectorWheel(cyclic);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        // Re-reading and re-setting recomputes the month list and the day count. For example,
        // Gregorian 2024-01-31 moved to February comes back as day 31, and show clamps it to 29.
        NumberPicker.OnValueChangeListener relayout = (picker, oldVal, newVal) -> {
            int[] date = getDate();
            setDate(date[0], date[1], date[2], date[3], date[4], date[5]);
        };
        wheels[0].setOnValueChangedListener(relayout);
        wheels[1].setOnValueChangedListener(relayout);
    }

    public void setLabels(String year, String month, String day, String hour, String minute, String second) {
        String[] values = {year, month, day, hour, minute, second};
        System.arraycopy(values, 0, labels, 0, labels.length);
    }

    /**
     * Shows the Gregorian date (month 0-11) on the wheels, in the current mode.
     */
    public void setDate(int year, int month, int day, int hour, int minute, int second) {
        if (isLunar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ChineseCalendar lunar = new ChineseCalendar();
            Calendar solar = Calendar.getInstance();
            // Noon of that day is converted, so the hour, minute and second wheels never change
            // which lunar day is found.
            solar.set(year, month, day, 12, 0, 0);
            lunar.setTimeInMillis(solar.getTimeInMillis());
            int lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
            lunarMonths = monthsOf(lunarYear);
            int monthIndex = 0;
            for (int i = 0; i < lunarMonths.size(); i++) {
                int[] m = lunarMonths.get(i);
                if (m[0] == lunar.get(Calendar.MONTH) && m[1] == lunar.get(ChineseCalendar.IS_LEAP_MONTH)) {
                    monthIndex = i;
                }
            }
            String[] monthNames = new String[lunarMonths.size()];
            for (int i = 0; i < monthNames.length; i++) {
                monthNames[i] = (lunarMonths.get(i)[1] == 1 ? "闰" : "") + LUNAR_MONTHS[lunarMonths.get(i)[0]];
            }
            int days = lunar.getActualMaximum(Calendar.DAY_OF_MONTH);
            String[] dayNames = new String[days];
            for (int i = 1; i <= days; i++) {
                // The tenth, twentieth and thirtieth days have fixed names. Other days join
                // LUNAR_DAYS[i / 10] with NUMBERS[i % 10]; for example, day 15 uses LUNAR_DAYS[1]
                // and NUMBERS[5].
                dayNames[i - 1] = i == 10 ? "初十" : i == 20 ? "二十" : i == 30 ? "三十" : LUNAR_DAYS[i / 10] + NUMBERS[i % 10];
            }
            show(0, startYear, endYear, null, lunarYear);
            show(1, 0, monthNames.length - 1, monthNames, monthIndex);
            show(2, 1, days, dayNames, lunar.get(Calendar.DAY_OF_MONTH));
        } else {
            Calendar solar = Calendar.getInstance();
            // Day 1 keeps the calendar in the chosen month; setting day 31 for February would roll
            // into March before the length is read.
            solar.set(year, month, 1);
            show(0, startYear, endYear, null, year);
            show(1, 1, 12, null, month + 1);
            show(2, 1, solar.getActualMaximum(Calendar.DAY_OF_MONTH), null, day);
        }
        show(3, 0, 23, null, hour);
        show(4, 0, 59, null, minute);
        show(5, 0, 59, null, second);
    }

    /**
     * The selection as Gregorian {year, month 0-11, day, hour, minute, second}.
     */
    public int[] getDate() {
        int year = wheels[0].getValue();
        // This holds only in Gregorian mode. The lunar branch below replaces it and reads the
        // month wheel as an index into lunarMonths.
        int month = wheels[1].getValue() - 1;
        int day = wheels[2].getValue();
        if (isLunar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Clamps the index so a shorter month list is never read past its end.
            int[] lunarMonth = lunarMonths.get(Math.min(wheels[1].getValue(), lunarMonths.size() - 1));
            ChineseCalendar lunar = new ChineseCalendar();
            lunar.clear();
            lunar.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
            lunar.set(Calendar.MONTH, lunarMonth[0]);
            lunar.set(ChineseCalendar.IS_LEAP_MONTH, lunarMonth[1]);
            // Day 1 is set first so that the length read is the chosen month's, and then the wheel
            // day is clamped to it: day 30 in a 29-day month becomes 29.
            lunar.set(Calendar.DAY_OF_MONTH, 1);
            lunar.set(Calendar.DAY_OF_MONTH, Math.min(day, lunar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            Calendar solar = Calendar.getInstance();
            solar.setTimeInMillis(lunar.getTimeInMillis());
            year = solar.get(Calendar.YEAR);
            month = solar.get(Calendar.MONTH);
            day = solar.get(Calendar.DAY_OF_MONTH);
        }
        return new int[]{year, month, day, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue()};
    }

    /**
     * The selection as text in TimeFormats.dateFormat (Gregorian).
     */
    public String getTime() {
        int[] d = getDate();
        // Month goes back to 1-12; for example, {2024, 1, 29, 8, 5, 0} gives 2024-02-29 08:05:00.
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:%02d", d[0], d[1] + 1, d[2], d[3], d[4], d[5]);
    }

    public final void show(int column, int min, int max, String[] names, int value) {
        NumberPicker wheel = wheels[column];
        // Clearing the old names first lets the range change without the old array having to cover
        // it.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        // Names are built only when the caller gave none and the column has a label. Hour, minute
        // and second are zero-padded, so column 4 with value 5 shows 05 plus its label.
        if (names == null && labels[column] != null) {
            names = new String[max - min + 1];
            for (int i = min; i <= max; i++) {
                names[i - min] = (column > 2 ? String.format(Locale.CHINA, "%02d", i) : String.valueOf(i)) + labels[column];
            }
        }
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    /**
     * The months of a lunar year in order, a leap month after its namesake.
     */
    public static List<int[]> monthsOf(int lunarYear) {
        List<int[]> months = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return months;
        }
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.clear();
        lunar.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + 2637);
        lunar.set(Calendar.MONTH, 0);
        lunar.set(Calendar.DAY_OF_MONTH, 1);
        // Steps one month at a time until the year changes, so a leap month gets its own entry
        // after its namesake and such a year yields 13 entries.
        while (lunar.get(ChineseCalendar.EXTENDED_YEAR) == lunarYear + 2637) {
            months.add(new int[]{lunar.get(Calendar.MONTH), lunar.get(ChineseCalendar.IS_LEAP_MONTH)});
            lunar.add(Calendar.MONTH, 1);
        }
        return months;
    }
}
