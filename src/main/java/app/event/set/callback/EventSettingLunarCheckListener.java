/*
 * Switches the settings time picker between lunar and solar mode when the lunar checkbox changes.
 * It keeps the selected date and time across the switch, then re-weights the columns of the picker
 * layout. The mode is read from and written to timePicker.wheelTime, and the labels come from
 * timePicker.options.
 */
package app.event.set.callback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.picker.TimeFormats;
import com.lb.timecountdown.app.picker.TimePicker;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 是否农历勾选
 */
public class EventSettingLunarCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final EventSettingBinder binder;
    public final View view;

    public EventSettingLunarCheckListener(EventSettingBinder binder, View view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The new mode is the opposite of the wheel's current isLunar, not the checkbox state b,
        // so it stays in step with the picker even if the two disagree.
        TimePicker timePicker = binder.activity.timePicker;
        boolean isLunar = !timePicker.wheelTime.isLunar;
        try {
            // 切换农历/公历时保留当前选中的时间
            Calendar calendar = Calendar.getInstance();
            // The wheel's current selection is read back as text and parsed. If parsing throws,
            // the mode flag and date are left unchanged, but the column weights below are still
            // applied.
            calendar.setTime(TimeFormats.dateFormat.parse(timePicker.wheelTime.getTime()));
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March gives 2, and that value is passed unchanged
            // to setDate.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // The flag is set before setLabels and setDate, so both calls run with the new mode
            // already in place.
            timePicker.wheelTime.isLunar = isLunar;
            timePicker.wheelTime.setLabels(timePicker.options.yearLabel, timePicker.options.monthLabel,
                    timePicker.options.dayLabel, timePicker.options.hourLabel,
                    timePicker.options.minuteLabel, timePicker.options.secondLabel);
            // Reapplying the saved fields keeps the same moment selected after the mode switch.
            timePicker.wheelTime.setDate(year, month, day, hour, minute, second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When checked, the first column gets weight 0.8 and the rest get 1.0. When unchecked,
        // they get 1.0 and 1.1.
        float rate0 = b ? 0.8f : 1.0f;
        float rate1 = b ? 1.0f : 1.1f;
        // The casts to LinearLayout.LayoutParams need every child of time_columns to sit in a
        // LinearLayout; any other parent throws ClassCastException.
        ViewGroup group = view.findViewById(R.id.time_columns);
        View firstChild = group.getChildAt(0);
        LinearLayout.LayoutParams firstParams = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
        firstParams.weight = rate0;
        // The params are set again so the change to weight triggers a new layout pass.
        firstChild.setLayoutParams(firstParams);
        // The loop starts at index 1 because the first column already received rate0.
        for (int i = 1; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.weight = rate1;
            child.setLayoutParams(params);
        }
    }
}
