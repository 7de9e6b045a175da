package app.event.set.callback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Title bar and preview texts of the event style page (activity_event_ui_setting).
 */
public class SettingsFormModel {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> rightText = new ObservableField<>();

    public ObservableBoolean rightVisible = new ObservableBoolean(false);

    public ObservableField<String> eventName = new ObservableField<>();

    public ObservableField<String> timeText = new ObservableField<>();

    public ObservableField<String> timeName = new ObservableField<>();
}
