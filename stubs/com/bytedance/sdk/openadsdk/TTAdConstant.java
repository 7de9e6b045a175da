// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdConstant), which no
// registry serves. Only the members the project calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS,
        CUSTOMIZE_SCENES
    }
}
