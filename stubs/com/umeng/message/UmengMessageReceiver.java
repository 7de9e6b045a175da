// Stand-in for Umeng push delivery (com.umeng.message), which no registry serves. A push message
// reaches the app as one broadcast, ACTION_MESSAGE, with the message's JSON in EXTRA_BODY
// ({"body":{"title","text"},"extra":{...}}). It is read into a UMessage and handed to the
// registered UmengMessageHandler; when its getNotification gives null, a notification is posted
// from the title and text. A tap on that notification comes back here and hands the same message
// to the registered UmengNotificationClickHandler. PushAgent.register() registers this receiver.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.umeng.message.action.MESSAGE";
    public static final String EXTRA_BODY = "body";
    static final String ACTION_CLICK = "com.umeng.message.action.CLICK";
    private static final String CHANNEL_ID = "umeng_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(EXTRA_BODY);
        UMessage msg;
        try {
            msg = new UMessage(new JSONObject(json));
        } catch (JSONException e) {
            Log.w("UmengPush", "unreadable push message: " + json, e);
            return;
        }
        PushAgent agent = PushAgent.getInstance(context);
        if (ACTION_CLICK.equals(intent.getAction())) {
            agent.notificationClickHandler.dealWithCustomAction(context, msg);
            return;
        }
        Notification notification = agent.messageHandler.getNotification(context, msg);
        if (notification == null) {
            notification = defaultNotification(context, msg, json);
        }
        NotificationManagerCompat.from(context).notify(json.hashCode(), notification);
    }

    /** The title and text of msg; a tap sends json back as a click. */
    private static Notification defaultNotification(Context context, UMessage msg, String json) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent click = new Intent(ACTION_CLICK).setPackage(context.getPackageName()).putExtra(EXTRA_BODY, json);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, json.hashCode(), click, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
    }
}
