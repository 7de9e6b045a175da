/*
 * Opens the lock-screen detail page each time the screen turns off while a locked event is stored;
 * screen-on and every other action return at once.
 */
package com.lb.timecountdown.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lb.timecountdown.app.event.lock.LockDetailsActivity;

import app.util.AdSdkHelper;

/**
 * Registered at run time for screen on/off (TimeService, LockScreenService). When the screen goes
 * off and the user has locked an event to the lock screen (pref "lock_item_data"), that event is
 * shown in LockDetailsActivity.
 */
public class LockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        // Only checks that the stored text is present; the text is not parsed here.
        String json = (String) AdSdkHelper.getValue(context, "lock_item_data", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Intent lock = new Intent(context, LockDetailsActivity.class);
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lock);
    }
}
