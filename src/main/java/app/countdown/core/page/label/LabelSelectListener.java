/*
 * Abstract base that pairs the label-selection callback with a Context. LabelDeleteAction reads
 * listener.context from it to run its request.
 */
package app.countdown.core.page.label;

import android.content.Context;

import com.lb.timecountdown.dialog.LabelListViewSelectDialog;

/**
 * Label picker listener that also carries the context hosting the picker's own dialogs
 * (rename, create, delete confirmation).
 */
public abstract class LabelSelectListener implements LabelListViewSelectDialog.OnLabelSelectedListener {

    public Context context;

    public LabelSelectListener(Context context) {
        this.context = context;
    }
}
