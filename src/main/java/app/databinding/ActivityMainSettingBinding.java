/*
 * Declares the views and the two bindable variables of the settings screen binding that callers
 * hold, while a concrete subclass maps the layout and implements both setters. The four views are
 * handed in through the constructor and stay fixed for the binding's life. activity and titleModel
 * are plain public fields that the setters write.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.setting.wallpaper.WallpaperCallback;
import app.ui.setting.wallpaper.WallpaperListModel;

/**
 * Caller-side base of the activity_main_setting binding (MainSettingActivity); the impl is
 * ActivityMainSettingBindingImpl.
 */
public abstract class ActivityMainSettingBinding extends ViewDataBinding {
    @NonNull
    public final View titleBar;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final RecyclerView previewList;
    @NonNull
    public final RecyclerView bgList;
    /**
     * Holds the last value given to setActivity. Reading it gives that value even before the next
     * pass has updated the views.
     */
    public WallpaperCallback activity;
    public WallpaperListModel titleModel;

    public ActivityMainSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View titleBar, ImageView bgImage, RecyclerView previewList, RecyclerView bgList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.bgImage = bgImage;
        this.previewList = previewList;
        this.bgList = bgList;
    }

    public abstract void setActivity(@Nullable WallpaperCallback activity);

    public abstract void setTitleModel(@Nullable WallpaperListModel titleModel);
}
