/*
 * Abstract Service base whose logInfo writes non-empty messages to the info log, tagged with the
 * concrete subclass's simple name.
 */
package com.lb.timecountdown.base.service;

import android.app.Service;
import android.text.TextUtils;
import android.util.Log;

/**
 * Service基类
 */
public abstract class BaseService extends Service {

    /**
     * LOG类名
     */
    public final String className = getClass().getSimpleName();

    public void logInfo(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(className, msg);
        }
    }
}
