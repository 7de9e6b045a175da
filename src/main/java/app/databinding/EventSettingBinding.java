/*
 * Abstract binding for the create/edit event form, holding the name and remarks inputs, the loop
 * choice group and the clear button that a subclass constructor supplies. Callers pass an
 * EventSettingActions handler and an EventPageState through abstract setters, and the public
 * actions and pageState fields sit beside them for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.event.set.callback.EventPageState;
import app.event.set.callback.EventSettingActions;

/**
 * Caller-side binding of activity_event_setting (impl: ActivityEventSettingBinding), the create/edit
 * event form.
 */
public abstract class EventSettingBinding extends ViewDataBinding {
    public final EditText nameInput;
    public final EditText remarksInput;
    public final RadioGroup loopGroup;
    /** Clears the name; shown while the name is not empty. */
    public final ImageView clearButton;

    public EventSettingActions actions;
    public EventPageState pageState;

    public EventSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               EditText nameInput, EditText remarksInput, RadioGroup loopGroup, ImageView clearButton) {
        // localFieldCount sizes how many observable ids the subclass may register with
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.remarksInput = remarksInput;
        this.loopGroup = loopGroup;
        this.clearButton = clearButton;
    }

    /**
     * What these setters bind to the form is decided by the subclass.
     */
    public abstract void setActions(EventSettingActions actions);

    public abstract void setPageState(EventPageState pageState);
}
