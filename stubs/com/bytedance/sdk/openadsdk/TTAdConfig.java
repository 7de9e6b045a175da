// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdConfig), which no
// registry serves. Only the members the project calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        // The placeholder ads need no app id or name.
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
