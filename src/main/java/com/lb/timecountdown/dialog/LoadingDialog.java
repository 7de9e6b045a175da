/*
 * Shows a waiting dialog built from dialog_waiting. messageView is exposed so callers can set its
 * text, and a tap outside does not close it.
 */
package com.lb.timecountdown.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.base.dialog.AppDialog;

public class LoadingDialog extends AppDialog {
    public final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.AppDialogWithBackground);
        setContentView(R.layout.dialog_waiting);
        messageView = findViewById(R.id.msg);
        setCanceledOnTouchOutside(false);
    }
}
