/*
 * Reports a download's outcome as an EventBus NamedToggle keyed by the file's full path, posting
 * the success flag on completion and false on failure.
 */
package app.config;

import android.content.Context;
import android.util.Log;

import app.event.message.NamedToggle;
import app.net.request.DownloadObserver;

// 通知观察者是否下载成功
public final class DownloadResultCallback extends DownloadObserver<Boolean> {
    /**
     * Appended to FileKeyProvider.getFileDir() with no separator in between to form the posted
     * path.
     */
    public final String fileName;
    public DownloadResultCallback(Context context, Boolean isSilence, String fileName) {
        super(context, isSilence);
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(Boolean isSuccess) {
        Log.i("FileHelper", "下载结束！下载状态：" + isSuccess);
        org.greenrobot.eventbus.EventBus.getDefault().post(new NamedToggle(FileKeyProvider.getFileDir() + fileName, isSuccess.booleanValue()));
    }

    @Override
    public void onFailure(Throwable t, String msg_tip) {
        Log.i("FileHelper", "下载失败！" + msg_tip);
        org.greenrobot.eventbus.EventBus.getDefault().post(new NamedToggle(FileKeyProvider.getFileDir() + fileName, false));
    }
}
