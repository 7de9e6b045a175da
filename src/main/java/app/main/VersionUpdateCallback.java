/*
 * Handles the latest-version response for the main screen. When the server's version code is
 * greater than 6, it shows a dialog prompting an update, and the dialog's confirm action is
 * MarketRedirect. A forced update (is_force_update == 1) makes the dialog non-cancelable and hides
 * its cancel and close buttons. Failures are ignored.
 */
package app.main;

import android.content.Context;

import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.bean.LatestVersionBean;
import com.lb.timecountdown.dialog.CommonCCDialog;
import app.net.request.BaseObserver;

public class VersionUpdateCallback extends BaseObserver<LatestVersionBean> {
    public final MainActivity activity;

    public VersionUpdateCallback(MainActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(LatestVersionBean latestVersionBean) {
        // A response with version code 7 shows the dialog; 6 or lower shows nothing.
        if (latestVersionBean.getVersion_code() > 6) {
            CommonCCDialog commonCCDialogInstance = new CommonCCDialog(this.activity);
            commonCCDialogInstance.binding.viewModel.title.set("发现了版本更新，快来更新！");
            commonCCDialogInstance.binding.viewModel.messageVisible.set(false);
            if (1 == latestVersionBean.getIs_force_update()) {
                commonCCDialogInstance.setCancelable(false);
                commonCCDialogInstance.binding.viewModel.cancelVisible.set(false);
                commonCCDialogInstance.binding.viewModel.closeVisible.set(false);
            } else {
                commonCCDialogInstance.setCancelable(true);
                commonCCDialogInstance.binding.viewModel.closeVisible.set(true);
                commonCCDialogInstance.binding.viewModel.cancelVisible.set(true);
            }
            commonCCDialogInstance.binding.viewModel.cancelText.set("暂不更新");
            commonCCDialogInstance.binding.viewModel.confirmText.set("去更新");
            // MarketRedirect reads this callback's activity as the context for its launches.
            commonCCDialogInstance.dialogAction = new MarketRedirect(this);
            commonCCDialogInstance.show();
        }
    }


    /**
     * A failed version check leaves the screen unchanged.
     */
    @Override
    public void onFailure(Throwable e, String errorMsg) {
    }
}
