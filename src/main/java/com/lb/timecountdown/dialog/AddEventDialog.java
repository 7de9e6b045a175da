/*
 * Shows a fixed tips panel from dialog_add_event in a centred dialog whose only button closes it.
 */
package com.lb.timecountdown.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lb.timecountdown.R;
import com.lb.timecountdown.base.dialog.AppDialog;

/**
 * Tips on putting an event on the home screen with the widget.
 */
public class AddEventDialog extends AppDialog {

    public AddEventDialog(Context context) {
        super(context, R.style.AppDialogWithBackground);
        setContentView(R.layout.dialog_add_event);
        getWindow().setGravity(Gravity.CENTER);
        // Spans the full screen width, with the height following the content, in place of the
        // default dialog size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.add_event_ok).setOnClickListener(v -> dismiss());
    }
}
