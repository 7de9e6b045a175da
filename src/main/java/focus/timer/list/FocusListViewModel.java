package focus.timer.list;

import androidx.databinding.ObservableBoolean;

import app.ui.toolbar.ToolbarState;

/**
 * Toolbar state plus a loading flag, which starts out false.
 */
public class FocusListViewModel extends ToolbarState {
    public ObservableBoolean loading = new ObservableBoolean(false);
}
