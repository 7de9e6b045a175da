/*
 * Logs each incoming push message as JSON and then builds its notification with the SDK's default,
 * unchanged.
 */
package app.push;

import core.util.AppUtils;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.lb.timecountdown.application.IApplication;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * 消息处理器
 * */
public class PushMessageHandler extends UmengMessageHandler {
    public final IApplication application;

    public PushMessageHandler(IApplication application) {
        super();
        this.application = application;
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        Log.d("SWH_PRACRICE","[友盟推送]收到推送的消息："+"-------->  "+"uMessage:"+ AppUtils.toJson(msg));
        // Returning the parent's result keeps the default notification appearance.
        return super.getNotification(context, msg);
    }
}
