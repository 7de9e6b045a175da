// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdManager), which no
// registry serves. Only the members the project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
