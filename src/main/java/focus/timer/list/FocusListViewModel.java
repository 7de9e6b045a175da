package focus.timer.list;

import androidx.databinding.ObservableBoolean;

import app.ui.toolbar.ToolbarState;

/**
 * Toolbar state plus a loading flag, which starts out false.
 */
public class FocusListViewModel extends ToolbarState {
    public ObservableBoolean loading = new ObservableBoolean(false);

    // Shows the share button of the title bar.
    public ObservableBoolean emptyVisible = new ObservableBoolean(false);
}
