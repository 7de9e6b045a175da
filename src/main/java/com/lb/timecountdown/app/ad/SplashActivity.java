/*
 * Launch screen that either shows a splash ad or goes straight on, based on a stored open count
 * and date. onCreate reads both values from AdSdkHelper storage, and if the ad is allowed
 * SplashAdCallback handles the load with a 3000 ms timeout. All exits go through goToMain, which
 * opens MainActivity only when no "is_main" extra was given. The stopped flag lets a return from
 * the background skip the ad.
 */
package com.lb.timecountdown.app.ad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lb.timecountdown.R;
import app.ad.callback.SplashAdCallback;
import app.ad.express.AdManager;
import app.config.SplashConstants;
import com.lb.timecountdown.app.main.MainActivity;
import com.lb.timecountdown.application.IApplication;
import app.util.AdSdkHelper;
import com.moor.imkf.utils.LogUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public class SplashActivity extends RxAppCompatActivity {
    /**
     * Stays -1 when the intent has no "is_main" extra; any other value means the caller is already
     * a main screen, so goToMain only closes.
     */
    public int isMain = -1;
    public TTAdNative adNative;
    public String codeId = "YOUR_SPLASH_CODE_ID";
    public boolean expressStyle = false; //是否请求模板广告
    public boolean stopped;
    public LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        isMain = getIntent().getIntExtra("is_main",-1);
        container = findViewById(R.id.splash_container);
        AdManager.getInstance();
        String date = AdSdkHelper.formatDate(System.currentTimeMillis());
        // The default is today's date, so when nothing is stored the date test counts as today.
        String spDate = (String) AdSdkHelper.getValue(IApplication.instance, "splash_time", AdSdkHelper.formatDate(System.currentTimeMillis()));
        // This class reads the count but never increases it.
        int splashCount = (int) AdSdkHelper.getValue(IApplication.instance, SplashConstants.splashCountKey,0);
        LogUtils.e("开关次数" + splashCount);
        boolean showAd = false;
        // The ad is hidden only when both parts hold. A count of 120 stored with today's date
        // skips it, while a count of 120 with yesterday's date, or a count of 5 today, shows it.
        if (splashCount>=120 && date.equals(spDate)){ //今天已經打開，不展示
            showAd = false;
        }else {
            showAd = true;
        }
        AdSdkHelper.showToast(IApplication.instance, "是否展示"+showAd);
        if (!showAd){
            AdSdkHelper.showToast(IApplication.instance, "符合条件，不展示广告");
            goToMain();
        }else {
            // Created only on the ad path, so adNative stays null when the ad is skipped.
            adNative = TTAdSdk.getAdManager().createAdNative(this);
            TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
            AdSlot adSlot;
            if (expressStyle){
                 adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setExpressViewAcceptedSize(1080, 1920)
                        .build();
            }else {
                adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
            }
            // The last argument is the load timeout in milliseconds; what happens on timeout is up
            // to SplashAdCallback.
            adNative.loadSplashAd(adSlot,new SplashAdCallback(this),3000);
        }

    }

    /**
     * stopped is set in onStop. Coming back after the screen was left goes straight on instead of
     * waiting for the ad.
     */
    @Override
    public void onResume() {
        if (stopped){
            goToMain();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Never reset, so every resume after the first stop leads to goToMain.
        stopped = true;
    }

    /**
     * Static entry point that lets a caller holding the activity, such as the ad callback, leave
     * the splash.
     */
    public static void skipSplash(SplashActivity context) {
        context.goToMain();
    }

    /**
     * finish does not destroy the activity at once, so clearing the container afterwards still
     * removes the ad views.
     */
    public final void goToMain(){
        if (isMain==-1){
            Intent main = new Intent(this, MainActivity.class);
            startActivity(main);
        }
        finish();
        container.removeAllViews();
    }
}
