/*
 * Declares the views and the single ToolbarActionListener variable of the sort screen binding that
 * callers hold, while a concrete subclass maps the layout and implements setActivity. The three
 * views are passed to the constructor and never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.ui.toolbar.ToolbarActionListener;

/**
 * Caller-side base of the activity_main_sort binding (MainSortActivity); the impl is
 * ActivityMainSortBindingImpl.
 */
public abstract class ActivityMainSortBinding extends ViewDataBinding {
    @NonNull
    public final View titleBar;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final SwipeRecyclerView eventList;
    /**
     * Holds the last value given to setActivity. A null value leaves both buttons without click
     * listeners.
     */
    public ToolbarActionListener activity;

    public ActivityMainSortBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View titleBar, ImageView bgImage, SwipeRecyclerView eventList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.bgImage = bgImage;
        this.eventList = eventList;
    }

    public abstract void setActivity(@Nullable ToolbarActionListener activity);
}
