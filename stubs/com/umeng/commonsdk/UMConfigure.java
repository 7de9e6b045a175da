// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure), which no registry serves.
// Only the members the project calls. With no Umeng server there is nothing to set up: init only
// logs.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init channel " + channel);
    }
}
