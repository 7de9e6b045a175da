/*
 * Reacts to the server's answer to a label delete: on either outcome it marks the label deleted
 * (is_delete 1) and passes it with the dialog to LabelListViewSelectDialog.deleteLabel.
 */
package app.label;

import android.content.Context;
import android.util.Log;

import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.dialog.LabelListViewSelectDialog;

import app.net.request.BaseObserver;

/**
 * 删除事件标签回调
 */
public class DeleteLabelCallback extends BaseObserver<String> {

    public final EventLabel label;
    public final LabelListViewSelectDialog dialog;

    public DeleteLabelCallback(LabelListViewSelectDialog dialog, Context context, EventLabel label) {
        super(context);
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
        Log.e("DEV_PRACRICE","删除 服务器 事件标签 失败");
        label.setIs_delete(1);
        // Set only on failure; onSuccess leaves this flag unchanged, so it is what tells the two
        // outcomes apart on the stored label.
        label.setSync_operate(true);
        LabelListViewSelectDialog.deleteLabel(dialog, label);
    }

    @Override
    public void onSuccess(String response) {
        label.setIs_delete(1);
        LabelListViewSelectDialog.deleteLabel(dialog, label);
    }
}
