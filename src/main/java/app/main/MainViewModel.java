/*
 * Binding state for the main screen: toolbar state, an observable info holder that starts empty,
 * and an enabled flag that starts true.
 */
package app.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.toolbar.ToolbarState;

public class MainViewModel extends ToolbarState {
    public ObservableField<EmptyInfo> info = new ObservableField<>();
    public ObservableBoolean enabled = new ObservableBoolean(true);
}
