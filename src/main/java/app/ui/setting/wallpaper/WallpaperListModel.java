package app.ui.setting.wallpaper;

import androidx.databinding.ObservableBoolean;

import app.ui.toolbar.ToolbarState;

/**
 * Toolbar state for the wallpaper screen; adds whether the right action is enabled.
 */
public class WallpaperListModel extends ToolbarState {

    // false while the screen is loading (MainSettingActivity.executePendingBindings)
    public ObservableBoolean rightEnabled = new ObservableBoolean(true);
}
