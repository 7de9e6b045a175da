// Stand-in for the QQ Open SDK (com.tencent.tauth.Tencent), which no registry serves. Only the
// members the project calls. Sharing needs the QQ SDK's own hand-over to the QQ app, which this
// build does not have: shareToQQ answers the listener's onError, on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ分享不可用", "QQ SDK is not part of this build"));
            }
        });
    }
}
