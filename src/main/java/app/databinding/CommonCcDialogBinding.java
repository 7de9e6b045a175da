/*
 * Declares the confirm/cancel dialog's three text views and two variables: a click callback and a
 * DialogViewModel. The implementing binding's setters store and bind these two variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.data.DialogViewModel;
import app.dialog.data.ViewClickCallback;

/**
 * Caller-side binding of dialog_common_confirm_canel (impl: DialogCommonConfirmCanelBinding), the common
 * confirm/cancel dialog.
 */
public abstract class CommonCcDialogBinding extends ViewDataBinding {
    /** The cancel (left) button. */
    public final TextView buttonText;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * Both fields stay null until their setters run, because the abstract class gives them no
     * default.
     */
    public ViewClickCallback callback;
    public DialogViewModel viewModel;

    public CommonCcDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 TextView buttonText, TextView contentText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonText = buttonText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public abstract void setCallback(ViewClickCallback callback);

    public abstract void setViewModel(DialogViewModel viewModel);
}
