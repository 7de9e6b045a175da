/*
 * Declares the views and the two variables of the login screen's binding, and leaves how they are
 * applied to the implementation class. The constructor only stores the view references it is
 * handed. The implementation's setters record each variable and schedule a rebind, and its
 * executeBindings turns them into listeners, visibility and text.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.user.login.LoginActionListener;
import app.ui.user.login.LoginViewModel;

/**
 * Caller-side binding of activity_login. Views come in the order ActivityLoginBindingImpl passes them.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final Button sendButton;
    public final Button loginButton;
    public final CheckBox agreementCheckBox;
    public final EditText codeInput;
    public final EditText phoneInput;
    /** Phone-number panel, shown once loginState.agreed is true. */
    public final LinearLayout phonePanel;
    /** WeChat panel, shown while loginState.agreed is false. */
    public final LinearLayout loginPanel;
    /** Status-bar spacer at the top. */
    public final View titleBar;

    /**
     * The buttons' click handlers forward to this object.
     */
    public LoginActionListener viewModel;
    /**
     * Holds the observable phone and agreed fields, which drive the status text and the visibility
     * of the two panels.
     */
    public LoginViewModel loginState;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            Button sendButton, Button loginButton, CheckBox agreementCheckBox, EditText codeInput,
                            EditText phoneInput, LinearLayout phonePanel, LinearLayout loginPanel, View titleBar) {
        // localFieldCount tells the base class how many observables this binding may watch at
        // once.
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.loginButton = loginButton;
        this.agreementCheckBox = agreementCheckBox;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.phonePanel = phonePanel;
        this.loginPanel = loginPanel;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(LoginActionListener viewModel);

    public abstract void setLoginState(LoginViewModel loginState);
}
