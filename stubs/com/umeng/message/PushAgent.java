// Stand-in for Umeng push (com.umeng.message.PushAgent), which no registry serves. Only the
// registration members: register() hands this device's token to the callback on the main thread.
// With no Umeng server the token is made here once and kept in this stand-in's own preferences.
// register() also starts the push channel's delivery: UmengMessageReceiver hands delivered
// messages and notification taps to the handlers set here.
package com.umeng.message;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private Context context;
    UmengMessageHandler messageHandler;
    UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        IntentFilter filter = new IntentFilter(UmengMessageReceiver.ACTION_MESSAGE);
        filter.addAction(UmengMessageReceiver.ACTION_CLICK);
        context.registerReceiver(new UmengMessageReceiver(), filter);
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
