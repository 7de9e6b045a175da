/*
 * Copies an account from a Builder into a helper object. The static packageName is shared by every
 * chat attempt, which builds its broadcast action from it.
 */
package com.support.chat.helper;

import android.app.Activity;

import com.support.chat.options.ChatOptions;

/**
 * The customer-service account of the current user, built once by MainActivity. activity is the
 * screen that opens the chat.
 */
public class CustomerServiceHelper {
    /** The app's package name; the chat's broadcast action is built from it. */
    public static String packageName;

    public Activity activity;
    public boolean logEnabled;
    public String appKey;
    public String nickname;
    public String userNo;

    /**
     * The second argument is unused (MainActivity passes null).
     */
    public CustomerServiceHelper(Builder builder, Object unused) {
        appKey = builder.appKey;
        nickname = builder.nickname;
        userNo = builder.userNo;
        // Null options leaves logging off.
        logEnabled = builder.options != null && builder.options.logEnabled;
    }

    /**
     * A plain field holder: fill its fields, then pass it to the constructor, which copies them
     * once.
     */
    public static class Builder {
        public String appKey;
        public String nickname;
        public String userNo;
        public ChatOptions options;
    }
}
