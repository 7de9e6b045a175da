/*
 * Records the moment the app leaves the foreground by the home key, and ignores every other reason
 * the system gives for closing dialogs.
 */
package com.lb.timecountdown.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AdSdkHelper;

/**
 * Registered by MainActivity for ACTION_CLOSE_SYSTEM_DIALOGS. A press of the home key (reason
 * "homekey") stores when the app went to the background, in pref "main_time_to_splash".
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        // The constant comes first, so an intent with no reason extra compares false instead of
        // throwing.
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            AdSdkHelper.putValue(context, "main_time_to_splash", System.currentTimeMillis());
        }
    }
}
