/*
 * Fills in the custom layout of the EventSettingActivity time picker. The time_confirm button gets
 * an EventSettingClickListener, and the time_lunar checkbox gets an
 * EventSettingLunarCheckListener. Both listeners reach the activity through this binder's public
 * activity field.
 */
package app.event.set.callback;

import android.view.View;
import android.widget.CheckBox;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.event.set.EventSettingActivity;
import com.lb.timecountdown.app.picker.listener.SelectorBinder;

public class EventSettingBinder implements SelectorBinder {

    public final EventSettingActivity activity;

    public EventSettingBinder(EventSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View view) {
        // The lunar listener also keeps the inflated view so it can later resize the children of
        // time_columns.
        view.findViewById(R.id.time_confirm).setOnClickListener(new EventSettingClickListener(this));
        ((CheckBox) view.findViewById(R.id.time_lunar)).setOnCheckedChangeListener(new EventSettingLunarCheckListener(this, view));
    }
}
