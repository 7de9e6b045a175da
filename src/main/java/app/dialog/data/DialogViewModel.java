/*
 * Observable fields for binding a dialog's texts and flags, so a bound view follows each value as
 * it is set. The text fields start null and every Boolean flag starts true, so nothing is hidden
 * until a flag is set false.
 */
package app.dialog.data;

import androidx.databinding.ObservableField;

public class DialogViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> message = new ObservableField<>();
    public ObservableField<String> cancelText = new ObservableField<>();
    public ObservableField<String> confirmText = new ObservableField<>();

    public ObservableField<Boolean> messageVisible = new ObservableField<>(true);
    public ObservableField<Boolean> cancelVisible = new ObservableField<>(true);
    public ObservableField<Boolean> closeVisible = new ObservableField<>(true);
    public ObservableField<Boolean> showConfirm = new ObservableField<>(true);

    public ObservableField<Boolean> dismissible = new ObservableField<>(true);

}
