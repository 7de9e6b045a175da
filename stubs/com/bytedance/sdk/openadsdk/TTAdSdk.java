// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdSdk), which no registry
// serves. Only the members the project calls. There is no ad server: every load is answered with a
// local placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new PlaceholderAdManager();

    private TTAdSdk() {
    }

    /** The placeholder ads need nothing to start. */
    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
