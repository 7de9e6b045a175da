/*
 * Confirm-dialog callback for deleting one label, bound to the picker dialog and the label chosen
 * there.
 */
package app.countdown.core.page.label;

import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.LabelListViewSelectDialog;

import java.util.HashMap;
import java.util.Map;

import app.dialog.base.DialogCallback;
import app.label.DeleteLabelCallback;
import app.net.request.ApiClient;
import core.util.AppUtils;

/**
 * Confirmed label delete: the server delete (key cate_id) goes first, then DeleteLabelCallback
 * removes the label locally whatever the server answered.
 */
public class LabelDeleteAction implements DialogCallback {

    public final LabelSelectListener listener;
    public final LabelListViewSelectDialog dialog;
    public final EventLabel label;

    public LabelDeleteAction(LabelSelectListener listener, LabelListViewSelectDialog dialog, EventLabel label) {
        this.listener = listener;
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public void onConfirm() {
        Map<String, Object> request = new HashMap<>();
        request.put("cate_id", label.getId());
        // applySchedulers gets the listener's context, the screen that hosts the picker. The
        // subscriber receives the dialog, that context and the label, which is everything it needs
        // to update the list afterwards.
        ApiClient.getTokenService().delCountDownCate(request)
                .compose(up -> AppUtils.applySchedulers(listener.context, up))
                .subscribe(new DeleteLabelCallback(dialog, listener.context, label));
    }

    /**
     * Cancelling sends no request, so the label stays on the server and in the list.
     */
    @Override
    public void onCancel() {
    }
}
