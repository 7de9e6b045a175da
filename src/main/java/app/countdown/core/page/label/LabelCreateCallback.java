/*
 * Rename-dialog listener that turns the confirmed text into a brand-new label and hands it to the
 * picker dialog.
 */
package app.countdown.core.page.label;

import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.LabelListViewSelectDialog;
import com.lb.timecountdown.dialog.RenameDialog;

/**
 * Creates a label named in the rename dialog: order_by = now, count 0, saved to the server and
 * then appended to the list.
 */
public class LabelCreateCallback implements RenameDialog.OnRenameListener {

    public final LabelSelectListener listener;
    public final LabelListViewSelectDialog dialog;

    public LabelCreateCallback(LabelSelectListener listener, LabelListViewSelectDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String text) {
        // The true flag and the -1 position are what set this apart from LabelRenameCallback,
        // which passes false and a real row index.
        dialog.saveLabelToServer(new EventLabel(text, System.currentTimeMillis(), 0), true, -1);
    }

    @Override
    public void cancel() {
    }
}
