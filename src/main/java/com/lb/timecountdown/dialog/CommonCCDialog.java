/*
 * Wraps a data-bound confirm/cancel dialog whose two buttons forward to dialogAction and then
 * close it. The view model can block closing, and once text colors are set the back key is
 * swallowed. When the dialog is dismissed while dialogAction is a BaseAlertDialog still marked
 * cancelable, the focus session in its activity is interrupted. The button handlers clear that
 * flag first, so only other dismiss paths interrupt.
 */
package com.lb.timecountdown.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.lb.timecountdown.app.focus.FocusModeActivity.DialogCloseListener;
import com.lb.timecountdown.base.dialog.AppDialog;

import app.databinding.CommonCcDialogBinding;
import app.dialog.data.DialogViewModel;
import app.dialog.data.ViewClickCallback;
import app.dialog.base.BaseAlertDialog;
import app.dialog.base.DialogCallback;

public class CommonCCDialog extends AppDialog implements ViewClickCallback {

    public boolean colorsApplied;
    public CommonCcDialogBinding binding;
    public DialogCallback dialogAction;

    public CommonCCDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common_confirm_canel, null, true);
        binding.setCallback(this);
        binding.setViewModel(new DialogViewModel());
        setContentView(binding.getRoot());
        // The back key stays usable until setTextColors flips this.
        colorsApplied = false;
    }

    public void setTextColors(int colorTitle, int colorContent, int contentGravity, int colorButton) {
        binding.titleText.setTextColor(colorTitle);
        binding.contentText.setTextColor(colorContent);
        binding.contentText.setGravity(contentGravity);
        binding.buttonText.setTextColor(colorButton);
        colorsApplied = true;
    }

    @Override
    public void dismiss() {
        // 视图模型不允许关闭时忽略
        if (!binding.viewModel.dismissible.get().booleanValue()) {
            // This also stops the button handlers from closing the dialog, after their callbacks
            // have already run.
            return;
        }
        if (dialogAction != null && dialogAction instanceof BaseAlertDialog) {
            BaseAlertDialog action = (BaseAlertDialog) dialogAction;
            if (action.cancelable) {
                // Requires the BaseAlertDialog to also be a DialogCloseListener, or the cast
                // throws.
                FocusModeActivity.interruptFocusFor(((DialogCloseListener) action).activity, 1);
            }
        }
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 设置颜色后屏蔽返回键
        if (colorsApplied && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightClick(View view) {
        if (dialogAction != null) {
            dialogAction.onConfirm();
            if (dialogAction instanceof BaseAlertDialog) {
                ((BaseAlertDialog) dialogAction).cancelable = false;
            }
        }
        dismiss();
    }

    @Override
    public void onLeftClick(View view) {
        if (dialogAction != null) {
            dialogAction.onCancel();
            if (dialogAction instanceof BaseAlertDialog) {
                ((BaseAlertDialog) dialogAction).cancelable = false;
            }
        }
        dismiss();
    }
}
