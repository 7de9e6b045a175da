/*
 * Login screen state: the agreement flag, false at first, and the entered phone number.
 */
package app.ui.user.login;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class LoginViewModel {

    public ObservableBoolean agreed = new ObservableBoolean(false);
    public ObservableField<String> phone = new ObservableField<>();
}
