// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.AdSlot), which no registry
// serves. Only the members the project calls, and the getters the placeholder ads read.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        // The code id, image size and count change nothing: every slot gets the same placeholder.
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** Sizes in dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
