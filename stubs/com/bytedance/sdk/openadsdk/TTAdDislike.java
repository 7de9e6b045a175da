// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdDislike), which no
// registry serves. Only the members the project calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
