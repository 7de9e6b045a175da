package focus.timer;

import androidx.databinding.ObservableBoolean;

import app.ui.toolbar.ToolbarState;

/**
 * Toolbar state plus a visibility flag, which starts out true.
 */
public class FocusTimerViewModel extends ToolbarState {

    public ObservableBoolean visible = new ObservableBoolean(true);

    // Title bar parts, hidden while the screen is busy: title text, back button, share button
    // and the record-list button.
    public ObservableBoolean showTitle = new ObservableBoolean();
    public ObservableBoolean showBack = new ObservableBoolean();
    public ObservableBoolean showRight = new ObservableBoolean();
    public ObservableBoolean showRecords = new ObservableBoolean();
}
