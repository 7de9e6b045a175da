/*
 * Acts as the peer of TimeService: it binds to TimeService each time it is started and hands out a
 * binder that answers heartbeats and reports its own class name.
 */
package com.lb.timecountdown.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.lb.timecountdown.ITimeServiceAidlInterface;

public class RemoteService extends ProcessService {

    public RemoteService() {
        super(TimeService.class);
    }

    /**
     * onBind是系统生命周期的方法，返回供对端进程调用的binder
     */
    @Override
    public IBinder onBind(Intent intent) {
        // A new Stub is built for each onBind call; onHeartbeat only logs.
        return new ITimeServiceAidlInterface.Stub() {

            @Override
            public void onHeartbeat() throws RemoteException {
                logInfo("timeService sendTimeEntity 心跳在跳");
            }

            @Override
            public String getServiceName() throws RemoteException {
                return RemoteService.class.getName();
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bound = bindService(new Intent(this, TimeService.class),
                connection, Context.BIND_IMPORTANT);
        // START_STICKY asks the system to recreate the service after its process is killed, and
        // each start repeats the bind and updates bound with the result.
        return START_STICKY;
    }
}
