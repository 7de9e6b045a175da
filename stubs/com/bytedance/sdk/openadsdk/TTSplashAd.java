// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.TTSplashAd), which no
// registry serves. Only the members the project calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
