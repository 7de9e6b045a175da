/*
 * Base for screens that talk to TimeService over its AIDL interface and post FocusEvents on the
 * default EventBus. When shouldBind is true, initFlags binds the service and releaseActivity
 * unbinds it. If the service drops, the connection starts TimeService again and rebinds, so
 * timeService is replaced on the next connect.
 */
package com.lb.timecountdown.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.lb.timecountdown.base.activity.BaseActivity;
import com.lb.timecountdown.ITimeServiceAidlInterface;
import com.lb.timecountdown.app.event.bus.FocusEvent;
import com.lb.timecountdown.service.TimeService;

import org.greenrobot.eventbus.EventBus;

public abstract class TimeBaseActivity extends BaseActivity {
    /**
     * Stays null until onServiceConnected runs, and when shouldBind is false it is never set here,
     * so callers must check it.
     */
    public ITimeServiceAidlInterface timeService;

    public void postEvent(FocusEvent event){
        EventBus.getDefault().post(event);
    }


    /**
     * A single connection object is used for every bind call and for unbindService, which needs
     * the same instance to match the binding.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            timeService = ITimeServiceAidlInterface.Stub.asInterface(service);
            try {
                logEvent("connected with " + timeService.getServiceName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From API 26 a service started while the app may be in the background must use
            // startForegroundService.
            if (Build.VERSION.SDK_INT>=26){
                startForegroundService(new Intent(TimeBaseActivity.this, TimeService.class));
            }else {
                startService(new Intent(TimeBaseActivity.this, TimeService.class));
            }
            // Rebinds with this same connection, so the new binding is the one releaseActivity
            // later unbinds.
            bindService(new Intent(TimeBaseActivity.this, TimeService.class), serviceConnection, BIND_IMPORTANT);
        }
    };
    /**
     * Read by both initFlags and releaseActivity; a subclass that turns it off must do so before
     * initFlags runs, so bind and unbind stay paired.
     */
    public boolean shouldBind = true;

    @Override
    public void initFlags(){
        if (shouldBind){
            bindService(new Intent(this, TimeService.class), serviceConnection, BIND_IMPORTANT);
        }
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        if (shouldBind) {
            unbindService(serviceConnection);
        }
    }
}
