/*
 * Holds shared logic for a service that keeps a peer service, given as serviceClass, bound over
 * AIDL. When the connection drops, connection starts the peer again (as a foreground service on
 * Android O and newer) and binds to it again, storing the result in bound. onDestroy unbinds only
 * while that flag is set. A subclass makes the first bindService call and returns its own binder.
 * showNotification posts a high-priority notification that opens a launcher Intent for a given
 * activity class.
 */
package com.lb.timecountdown.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lb.timecountdown.base.service.BaseService;
import com.lb.timecountdown.R;

import com.lb.timecountdown.ITimeServiceAidlInterface;
import app.util.ColorUtils;

public abstract class ProcessService extends BaseService {

    /**
     * 对端服务的AIDL接口
     */
    public ITimeServiceAidlInterface remoteService;
    /**
     * 发送通知使用
     */
    public NotificationManager notificationManager;
    /**
     * 服务是否绑定成功
     */
    public boolean bound = false;

    /**
     * 需要绑定的对端服务类
     */
    public Class serviceClass;

    /**
     * 创建远程服务时使用
     */
    public ProcessService(Class serviceClass) {
        super();
        // Both restarting and rebinding in onServiceDisconnected use this class.
        this.serviceClass = serviceClass;
    }

    /**
     * 进行服务调度的连接对象
     */
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // asInterface returns the local Stub itself when the peer lives in this process;
            // otherwise it returns a proxy that makes cross-process calls.
            remoteService = ITimeServiceAidlInterface.Stub.asInterface(service);
            try {
                // getServiceName is a cross-process call, so a dead peer shows up here as
                // RemoteException, which is only printed.
                String text = remoteService.getServiceName();
                logInfo("connected with " + text);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // This callback runs when the peer's process goes away. Starting the peer first
            // recreates it, and on O and newer a start from the background must go through
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(ProcessService.this, serviceClass));
            } else {
                startService(new Intent(ProcessService.this, serviceClass));
            }
            // 重新绑定
            bound = bindService(new Intent(ProcessService.this, serviceClass), connection, Context.BIND_IMPORTANT);
        }
    };

    public void showNotification(int notificationId, Class clazz, String text) {
        // Fetched lazily on the first notification and reused afterwards.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        // The app name serves as both channel id and channel name, so every notification from here
        // shares one channel; creating an existing channel again does not reset its importance or
        // the user's settings.
        String channelId = ColorUtils.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(ColorUtils.getString(R.string.app_name));
        builder.setContentText(text);// 内容
        builder.setAutoCancel(true);// 点击后自动取消

        // 绑定意图
        Intent it = new Intent(this, clazz);
        it.setAction(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        // Using notificationId as the request code gives each id its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes an existing one in place.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, it,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The same intent is both the full-screen intent, which the system may launch directly
        // instead of showing the notification, and the tap action.
        builder.setFullScreenIntent(contentIntent, true);
        builder.setContentIntent(contentIntent);

        // 高优先级
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        Log.d("SWH_PRACRICE", "id: " + notificationId + "   content:" + text);
        // A later call with the same notificationId replaces the earlier notification.
        notificationManager.notify(notificationId, builder.build());
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // unbindService throws if this connection is not bound, hence the check; clearing bound
        // makes a repeated onDestroy skip the unbind.
        if (bound) {
            unbindService(connection);
        }
        bound = false;
        super.onDestroy();
    }

}
