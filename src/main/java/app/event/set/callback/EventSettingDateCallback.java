/*
 * Receives the date chosen in the settings time picker and copies it into the activity's
 * eventItem. It sets the time type, the minute-truncated time and a display name, and pushes that
 * name to the page's timeNameField.
 */
package app.event.set.callback;

import android.view.View;

import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.picker.listener.DatePickerListener;
import com.lb.timecountdown.app.util.TimeNameUtils;

import java.util.Date;

/**
 * 选择时间回调
 */
public class EventSettingDateCallback implements DatePickerListener {

    public final EventSettingActivity activity;

    public EventSettingDateCallback(EventSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(Date date, View view) {
        // The time type is 2 when the picker wheel is in lunar mode and 1 otherwise.
        activity.eventItem.setTime_type(activity.timePicker.wheelTime.isLunar ? 2 : 1);
        // Integer division drops seconds and milliseconds. For example, 90,061,500 ms gives 1501
        // whole minutes, which is stored as 90,060,000.
        activity.eventItem.setTime((date.getTime() / (1000 * 60)) * 1000 * 60);
        // The name is built from the item's current loop type, so it matches the selected repeat
        // setting.
        String timeName = TimeNameUtils.getTimeName(activity.timePicker.wheelTime.isLunar,
                activity.eventItem.getLoop_type(), date);
        activity.eventItem.setTime_name(timeName);
        activity.binding.pageState.timeNameField.set(timeName);
    }
}
