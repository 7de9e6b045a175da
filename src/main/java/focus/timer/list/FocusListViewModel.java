package focus.timer.list;

import androidx.databinding.ObservableBoolean;

import app.ui.toolbar.ToolbarState;

/**
 * Toolbar state plus the page strip's visibility, which starts out false.
 */
public class FocusListViewModel extends ToolbarState {
    public ObservableBoolean pagerVisible = new ObservableBoolean(false);

    // Shows the share button of the title bar.
    public ObservableBoolean shareVisible = new ObservableBoolean(false);
}
