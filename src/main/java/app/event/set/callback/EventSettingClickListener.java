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
        // Dismissed first, then shown again, so each tap ends with the picker showing.
        binder.activity.timePicker.dismiss();
        binder.activity.timePicker.show();
    }
}
