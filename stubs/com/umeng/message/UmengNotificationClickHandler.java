// Stand-in for Umeng push (com.umeng.message.UmengNotificationClickHandler), which no registry
// serves. Only the members the project calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    /** Called with the message of a tapped push notification; does nothing by default. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
