package app.event.set.callback;

import android.view.View;

/**
 * 点击选择时间
 */
public class EventSettingClickListener implements View.OnClickListener {

    public final EventSettingBinder binder;

    public EventSettingClickListener(EventSettingBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, then the picked date goes to the picker's listener.
        binder.activity.timePicker.dismiss();
        binder.activity.timePicker.returnData();
    }
}
