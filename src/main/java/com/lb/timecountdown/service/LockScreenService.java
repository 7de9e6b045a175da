/*
 * Runs a service that, for as long as it lives, listens for screen-on and screen-off broadcasts.
 * On Android O and newer it also keeps itself in the foreground with a notification on a channel
 * whose sound and vibration are turned off. onCreate registers the receiver and builds the channel
 * and notification, and onDestroy unregisters the receiver. The service cannot be bound, and the
 * base Service decides how start requests are handled.
 */
package com.lb.timecountdown.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.moor.imkf.utils.LogUtils;
import com.lb.timecountdown.R;

public class LockScreenService extends Service {
    /**
     * Non-null only between createReceiver and removeReceiver; removeReceiver relies on that to
     * unregister just once.
     */
    public LockScreenReceiver receiver;
    public boolean foregroundStarted = false;

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e("onBind");
        // Returning null gives any client that binds no interface to call.
        return null;
    }

    @Override
    public void onCreate() {
        LogUtils.e("onCreate");
        // Screen-on and screen-off broadcasts reach only receivers registered at runtime, so the
        // receiver is registered here for the life of the service.
        createReceiver();
        //  添加一个常驻通知
        if (!foregroundStarted) {
            // Android O特性应对
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //前台服务通知
                NotificationChannel notificationChannel = new NotificationChannel("11", "倒计时服务通知", NotificationManager.IMPORTANCE_DEFAULT);
                // 锁屏界面不显示此通知
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationChannel.setDescription("时间倒计时服务通知");
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setName("服务通知");
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(false);//震动

                // Channel "11" must exist before a notification built for it can show on O and
                // newer; creating it again on a later onCreate is allowed.
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "11");
                builder.setContentTitle(getString(R.string.app_name));
                // 点击后自动取消
                builder.setAutoCancel(true);
                builder.setContentText("请勿关闭状态栏常驻以确保专注模式与小组件正常运行");

                BigTextStyle style = new BigTextStyle();
                style.setBigContentTitle(getString(R.string.app_name));
                style.setSummaryText(getString(R.string.app_name));
                style.bigText("请勿关闭状态栏常驻以确保专注模式与小组件正常运行");
                builder.setStyle(style);
                builder.setDefaults(Notification.DEFAULT_ALL);
                builder.setAutoCancel(true);
                builder.setShowWhen(true);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
                // The notification is posted under id 98 and startForeground below uses the same
                // id, so both calls refer to one notification entry.
                notificationManagerCompat.notify(98, builder.build());
                //启动前台服务
                this.startForeground(98, builder.build());
            }
            foregroundStarted = false;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.e("onDestroy");
        removeReceiver();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("onStartCommand");
        // The intent is not read; the base Service's return value sets the restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    private void createReceiver() {
        receiver = new LockScreenReceiver();
        IntentFilter filter = new IntentFilter();
        // 屏幕亮屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // 屏幕灭屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(receiver, filter);
    }

    private void removeReceiver() {
        if (receiver != null) {
            // Clearing the field keeps a second call from unregistering again, which would throw
            // IllegalArgumentException.
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

}
