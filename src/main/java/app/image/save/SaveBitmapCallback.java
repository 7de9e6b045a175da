/*
 * Hands a fetched bitmap to BaseActivity.shareScreenshot under the given file name, and still
 * calls it with a null bitmap on failure, so the dismiss listener is passed along on both paths.
 */
package app.image.save;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.lb.timecountdown.base.activity.BaseActivity;

import app.net.request.BitmapObserver;

public class SaveBitmapCallback extends BitmapObserver {
    public final BaseActivity activity;
    public final String fileName;
    public final DialogInterface.OnDismissListener dismissListener;

    public SaveBitmapCallback(BaseActivity activity, String fileName, DialogInterface.OnDismissListener dismissListener) {
        // Uses BitmapObserver's no-argument constructor, unlike EmptyBitmapCallback, which passes
        // a context and isSilence.
        super();
        this.activity = activity;
        this.fileName = fileName;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        BaseActivity.shareScreenshot(activity, fileName, bitmap, dismissListener);
    }

    @Override
    public void onFailure(Throwable t, String msg_tip) {
        // Share without a bitmap when the request failed
        BaseActivity.shareScreenshot(activity, fileName, null, dismissListener);
    }
}
