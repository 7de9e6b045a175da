// Stand-in for the ByteDance Pangle ad SDK (com.bytedance.sdk.openadsdk.FilterWord), which no
// registry serves. Only the members the project calls.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
