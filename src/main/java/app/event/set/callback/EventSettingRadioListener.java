/*
 * Maps the selected repeat radio button to a loop type on the activity's eventItem. It then
 * rebuilds the time display name from the item's stored time and lunar flag, and shows that name
 * in timeNameField.
 */
package app.event.set.callback;

import android.widget.RadioGroup;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.util.TimeNameUtils;

import java.util.Date;

public class EventSettingRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final EventSettingActivity activity;

    public EventSettingRadioListener(EventSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The value is 1 when checkedId matches none of the four repeat buttons; for example, a
        // cleared group reports -1.
        int loopType = 1;
        switch (checkedId) {
            case R.id.dateSpinnerRepeatDay:
                loopType = 2;
                break;
            case R.id.dateSpinnerRepeatWeek:
                loopType = 3;
                break;
            case R.id.dateSpinnerRepeatMonth:
                loopType = 4;
                break;
            case R.id.dateSpinnerRepeatYear:
                loopType = 5;
                break;
        }
        activity.eventItem.setLoop_type(loopType);
        // A time type of 2 marks a lunar time, matching what EventSettingDateCallback stores.
        boolean isLunar = (activity.eventItem.getTime_type() == 2);
        // The name uses the new loop type together with the unchanged stored time, so only the
        // repeat part of the label changes.
        String timeName = TimeNameUtils.getTimeName(isLunar, loopType, new Date(activity.eventItem.getTime()));
        activity.eventItem.setTime_name(timeName);
        activity.binding.pageState.timeNameField.set(timeName);
    }
}
