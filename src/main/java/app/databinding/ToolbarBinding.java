/*
 * Abstract data-binding holder for the toolbar layout, keeping references to its views and two
 * variables: a ToolbarState whose observable fields drive what is shown, and a
 * ToolbarActionListener for clicks. A concrete subclass fills the views through the constructor
 * and implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.ToolbarActionListener;
import app.ui.toolbar.ToolbarState;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    public ToolbarState mToolbarState;
    public ToolbarActionListener mClickHandler;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields; the views follow in the
     * same order as the fields they fill.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, ImageView leftIcon, ImageView rightIcon
            , LinearLayout actionLayout, RelativeLayout headerLayout, TextView titleView
            , TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setToolbarState(@Nullable ToolbarState toolbarState);

    public abstract void setClickHandler(@Nullable ToolbarActionListener clickHandler);

}
