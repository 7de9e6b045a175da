/*
 * Declares the value text view and three nullable variables for a subclass to bind. The setters
 * are abstract, so what reaches the view and the click depends on the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.OnItemClickListener;

/**
 * Caller side of the binding of one page number (adapter_focus_page_item, FocusPageAdapter); the
 * impl is AdapterFocusPageItemBinding. A tap gives listener.onItemClick(value, position).
 */
public abstract class AdapterDurationItemBinding extends ViewDataBinding {
    /**
     * Passed to the constructor and never reassigned.
     */
    public final TextView valueText;
    /**
     * The last values given to the setters.
     */
    public Integer value;
    public OnItemClickListener listener;
    /**
     * Boxed like value, so null can be passed, which an int parameter would not allow.
     */
    public Integer position;

    public AdapterDurationItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setValue(@Nullable Integer value);

    public abstract void setListener(@Nullable OnItemClickListener listener);

    public abstract void setPosition(@Nullable Integer position);
}
