package app.ui.setting.wallpaper;

import app.ui.toolbar.ToolbarActionListener;

/**
 * Toolbar action callbacks for the wallpaper screen, with no methods of its own.
 */
public interface WallpaperCallback extends ToolbarActionListener {

}
