// Stand-in for the 7moor customer-service SDK (com.moor.imkf.utils.LogUtils), which no registry
// serves: its plain logger. Only the members the project calls.
package com.moor.imkf.utils;

import android.util.Log;

public class LogUtils {
    /** The chat SDK's own log switch; e(String) logs regardless, as the project uses it as its logger. */
    public static boolean sLogSwitch = false;

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
