/*
 * Toolbar state for the profile screen, holding the observable nickname and signature text.
 */
package app.ui.user;

import androidx.databinding.ObservableField;

import app.ui.toolbar.ToolbarState;

public class MeViewModel extends ToolbarState {

    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> signature = new ObservableField<>();
}
