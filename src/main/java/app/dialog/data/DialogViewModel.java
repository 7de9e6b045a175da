package app.dialog.data;

import androidx.databinding.ObservableField;

/**
 * Text fields start as null. Every flag starts true, so callers turn flags off rather than on.
 */
public class DialogViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> leftText = new ObservableField<>();
    public ObservableField<String> rightText = new ObservableField<>();

    public ObservableField<Boolean> flagA = new ObservableField<>(true);
    public ObservableField<Boolean> flagB = new ObservableField<>(true);
    public ObservableField<Boolean> flagC = new ObservableField<>(true);
    public ObservableField<Boolean> flagD = new ObservableField<>(true);

    public ObservableField<Boolean> flagE = new ObservableField<>(true);

}
