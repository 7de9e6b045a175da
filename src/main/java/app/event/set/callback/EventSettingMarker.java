/*
 * Marker interface with no methods of its own beyond the toolbar action listener contract.
 */
package app.event.set.callback;

import app.ui.toolbar.ToolbarActionListener;

public interface EventSettingMarker extends ToolbarActionListener {
}
