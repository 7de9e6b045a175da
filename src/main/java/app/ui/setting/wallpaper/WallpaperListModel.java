package app.ui.setting.wallpaper;

import app.ui.toolbar.ToolbarState;

/**
 * Toolbar state for the wallpaper screen; adds no fields.
 */
public class WallpaperListModel extends ToolbarState {

}
