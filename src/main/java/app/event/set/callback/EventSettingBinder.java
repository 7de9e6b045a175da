package app.event.set.callback;

import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.picker.listener.SelectorBinder;

/**
 * Gives the picker's listeners access to the setting activity.
 */
public class EventSettingBinder implements SelectorBinder {

    public final EventSettingActivity activity;

    public EventSettingBinder(EventSettingActivity activity) {
        this.activity = activity;
    }
}
