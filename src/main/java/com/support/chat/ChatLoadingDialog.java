/*
 * A fragment that wraps an indeterminate progress dialog the user can't close, kept up while the
 * chat sign-in runs.
 */
package com.support.chat;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The "connecting" dialog shown while MoorInitTask runs; MoorInitTask dismisses it.
 */
public class ChatLoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在连接客服…");
        dialog.setIndeterminate(true);
        // Set on the fragment, so back presses and outside taps leave it open.
        setCancelable(false);
        return dialog;
    }
}
