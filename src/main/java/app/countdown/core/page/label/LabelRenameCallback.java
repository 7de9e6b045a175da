/*
 * Rename-dialog listener bound to one existing label and to its row position in the picker.
 */
package app.countdown.core.page.label;

import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.LabelListViewSelectDialog;
import com.lb.timecountdown.dialog.RenameDialog;

/**
 * Renames a label, saves it and replaces its row.
 */
public class LabelRenameCallback implements RenameDialog.OnRenameListener {

    public final LabelSelectListener listener;
    public final EventLabel label;
    public final LabelListViewSelectDialog dialog;
    public final int position;

    public LabelRenameCallback(LabelSelectListener listener, EventLabel label, LabelListViewSelectDialog dialog, int position) {
        this.listener = listener;
        this.label = label;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onConfirm(String text) {
        // The name is set on the existing label object, not on a new one. Passing false with the
        // row position makes saveLabelToServer update that row instead of appending a new one.
        label.setName(text);
        dialog.saveLabelToServer(label, false, position);
    }

    @Override
    public void cancel() {
    }
}
