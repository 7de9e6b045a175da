/*
 * Gives callers of the web-page screen the title text, the container that receives the web
 * content, and the progress bar, all stored once by the constructor. The toolbar listener is
 * passed in through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarActionListener;

/**
 * Caller-side base of the activity_h5 binding (H5Activity); the impl is ActivityH5Binding.
 */
public abstract class H5Binding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewGroup webContainer;
    @NonNull
    public final ProgressBar progressBar;
    public ToolbarActionListener actionListener;

    public H5Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, ViewGroup webContainer, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.webContainer = webContainer;
        this.progressBar = progressBar;
    }

    public abstract void setActionListener(@Nullable ToolbarActionListener actionListener);
}
