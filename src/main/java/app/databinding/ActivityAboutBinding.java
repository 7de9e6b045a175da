/*
 * Abstract data binding for the about screen. It holds the included toolbar binding and two views,
 * and declares the two variables that the concrete binding forwards into the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarActionListener;
import app.ui.toolbar.ToolbarState;

/**
 * Wraps an optional ToolbarBinding. The state and handler fields mirror the setters, which may
 * receive null.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    /**
     * Null when the toolbar include is not found in the inflated layout.
     */
    @Nullable
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hintView;
    /**
     * The setters write this value before they request a rebind, and executeBindings reads it
     * later.
     */
    public ToolbarState mToolbarState;
    public ToolbarActionListener mClickHandler;

    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ToolbarBinding toolbarBinding, View divider, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Only a present included toolbar is linked back to this container.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.divider = divider;
        this.hintView = hintView;
    }

    public abstract void setToolbarState(@Nullable ToolbarState toolbarState);

    public abstract void setClickHandler(@Nullable ToolbarActionListener clickHandler);

}
