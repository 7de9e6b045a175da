/*
 * A plain settings holder with defaults. TimePickerView reads context and decorView in its
 * constructor, so those two must be set before the view is made.
 */
package lib.countdown.app.picker.options;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.lb.timecountdown.app.picker.listener.DatePickerListener;
import com.lb.timecountdown.app.picker.listener.SelectorBinder;

import java.util.Calendar;

/**
 * Settings of the time picker, filled in by the caller before the picker is built.
 */
public class TimePickerOptions {
    public Context context;
    public DatePickerListener timeSelectListener;
    /** The date the wheels show when the picker opens. */
    public Calendar startDate;
    public Calendar minDate;
    public Calendar maxDate;
    public int layoutResId;
    public SelectorBinder layoutListener;
    public boolean cyclic;
    /**
     * Number of wheel rows visible at once; 5 by default.
     */
    public int visibleItemCount = 5;
    /** Visible columns: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, true, true, true};
    public boolean isCenterLabel = true;
    public int dividerColor = Color.LTGRAY;
    /** Null shows the picker as a dialog; otherwise it is laid over this view. */
    public ViewGroup decorView;

    /**
     * Unit labels for the six columns, in the same order as type.
     */
    public String yearLabel = "年";
    public String monthLabel = "月";
    public String dayLabel = "日";
    public String hourLabel = "时";
    public String minuteLabel = "分";
    public String secondLabel = "秒";
}
