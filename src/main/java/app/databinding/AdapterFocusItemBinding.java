/*
 * Holds the three text views of a focus record row, passed in once by the subclass constructor. No
 * variables are declared, so nothing in this binding fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Caller side of the binding of one focus record row (adapter_focus_list_item, FocusItemAdapter);
 * the impl is AdapterFocusListItemBinding. The adapter sets the texts itself.
 */
public abstract class AdapterFocusItemBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and public final, so callers write to the view directly.
     */
    public final TextView timeView;
    public final TextView durationView;
    public final TextView interruptView;

    public AdapterFocusItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView timeView, TextView durationView, TextView interruptView) {
        super(bindingComponent, root, localFieldCount);
        this.timeView = timeView;
        this.durationView = durationView;
        this.interruptView = interruptView;
    }
}
