/*
 * Implements the QQ SDK UI listener with empty handlers, so completion, error and cancel results
 * passed to it are dropped.
 */
package app.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
