/*
 * Receives the push SDK's registration result: on success it stores the device token and tells
 * AppUtils, and on failure it only logs the two codes.
 */
package app.push;

import core.util.AppUtils;

import android.util.Log;

import com.lb.timecountdown.application.IApplication;
import com.umeng.message.IUmengRegisterCallback;

import app.util.AdSdkHelper;

/**
 * [友盟推送]注册回调
 * */
public class PushRegisterCallback implements IUmengRegisterCallback {
    public final IApplication application;

    public PushRegisterCallback(IApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String deviceToken) {
        //注册成功会返回device token
        Log.d("SWH_PRACRICE","[友盟推送]注册成功："+"deviceToken："+"-------->  "+deviceToken);
        // Stored under the key "deviceToken" before onPushRegistered runs.
        AdSdkHelper.putString("deviceToken", deviceToken);
        AppUtils.onPushRegistered();
    }

    @Override
    public void onFailure(String s, String s1) {
        // Nothing is stored or retried on failure.
        Log.d("SWH_PRACRICE","[友盟推送]注册失败："+"-------->  "+"s:"+s+",s1:"+s1);
    }
}
