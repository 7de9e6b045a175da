package app.event.set.callback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Texts and switches of the event setting screen (activity_event_setting).
 */
public class EventPageState {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> saveText = new ObservableField<>();

    public ObservableBoolean showLabel = new ObservableBoolean(false);

    public ObservableBoolean showTimeFormat = new ObservableBoolean(false);

    public ObservableField<String> cateNameField = new ObservableField<>();

    public ObservableField<String> timeFormatField = new ObservableField<>();

    public ObservableField<String> timeNameField = new ObservableField<>();

    public ObservableField<String> warnTypeField = new ObservableField<>();
}
