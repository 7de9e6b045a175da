/*
 * Observable toolbar state for data binding: the title starts null, the button text is preset,
 * backVisible starts true, and rightVisible and progressVisible start false.
 */
package app.ui.toolbar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ToolbarState {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> buttonText = new ObservableField<>("添加");

    public ObservableBoolean backVisible = new ObservableBoolean(true);

    public ObservableBoolean rightVisible = new ObservableBoolean(false);

    public ObservableBoolean progressVisible = new ObservableBoolean(false);

    public ToolbarState(){}
}
