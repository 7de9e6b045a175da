/*
 * Handles a tap on a push notification: logs the message extras as JSON and, when the extra
 * "event_type" equals "1", opens FocusModeActivity.
 */
package app.push;

import core.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.lb.timecountdown.application.IApplication;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import lib.common.app.util.StringUtil;

import java.util.Map;

/**
 * 通知栏打开点击的响应
 * */
public class NotificationClickHandler extends UmengNotificationClickHandler {
    public final IApplication application;

    public NotificationClickHandler(IApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Log.d("SWH_PRACRICE","[友盟推送]------->"+"通知栏打开点击后动作！"+AppUtils.toJson(msg.extra));
        Map<String, String> extra = msg.extra;
        // Messages without extras are ignored, as are event types other than "1".
        if (extra != null) {
            String eventType = extra.get("event_type");
            if (StringUtil.isEqual(eventType, "1")) {
                Intent intent = new Intent(context, FocusModeActivity.class);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
