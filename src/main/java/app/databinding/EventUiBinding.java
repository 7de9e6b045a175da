/*
 * Abstract binding for the event style page: a preview built from a nested IncludeBgBinding, the
 * text views over it, a style list and a tab group, all supplied by a subclass constructor.
 * Callers pass an EventSettingMarker and a SettingsFormModel through abstract setters, with
 * matching public fields for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.event.set.callback.EventSettingMarker;
import app.event.set.callback.SettingsFormModel;

/**
 * Caller-side binding of activity_event_ui_setting (impl: ActivityEventUiSettingBinding), the event
 * style page: a preview over include_bg and the list of styles under the tabs.
 */
public abstract class EventUiBinding extends ViewDataBinding {
    public final View titleBar;
    /**
     * The preview is its own binding object, not a plain view.
     */
    public final IncludeBgBinding preview;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView timeNameText;
    public final RecyclerView styleList;
    public final RadioGroup tabGroup;

    public EventSettingMarker activity;
    public SettingsFormModel model;

    public EventUiBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View titleBar,
                          IncludeBgBinding preview, TextView nameText, TextView timeText, TextView timeNameText,
                          RecyclerView styleList, RadioGroup tabGroup) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.preview = preview;
        // Registering the preview as a contained binding lets ViewDataBinding run its pending
        // bindings together with this one's, so it needs no separate executePendingBindings call.
        setContainedBinding(preview);
        this.nameText = nameText;
        this.timeText = timeText;
        this.timeNameText = timeNameText;
        this.styleList = styleList;
        this.tabGroup = tabGroup;
    }

    /**
     * The subclass decides how the activity and model reach the views.
     */
    public abstract void setActivity(EventSettingMarker activity);

    public abstract void setModel(SettingsFormModel model);
}
