// Part of the stand-in for the ByteDance Pangle ad SDK; not a class of the real SDK. The manager
// behind TTAdSdk.getAdManager().
package com.bytedance.sdk.openadsdk;

import android.content.Context;

final class PlaceholderAdManager implements TTAdManager {
    @Override
    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context);
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        // The placeholder ads need no permission.
    }
}
