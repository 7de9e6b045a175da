package focus.timer;

import androidx.databinding.ObservableBoolean;

import app.ui.toolbar.ToolbarState;

/**
 * Toolbar state plus a visibility flag, which starts out true.
 */
public class FocusTimerViewModel extends ToolbarState {

    public ObservableBoolean visible = new ObservableBoolean(true);
}
