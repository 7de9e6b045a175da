// Stand-in for Umeng push (com.umeng.message.UmengMessageHandler), which no registry serves. Only
// the members the project calls.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** Returns the notification to show for msg; null asks for the SDK's default one. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
