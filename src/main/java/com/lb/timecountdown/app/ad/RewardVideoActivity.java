/*
 * Shows a rewarded video ad for the code id in the "code_id" extra when the app's ad config list
 * turns that id on. The SDK ad client is created before that check, so it exists on both paths.
 * When the ad is on, loading and what follows go to RewardVideoCallback with this activity. When
 * it is off, a toast is shown and the activity closes with RESULT_OK.
 */
package com.lb.timecountdown.app.ad;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lb.timecountdown.R;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.AdConfigBean;
import app.ad.callback.RewardVideoCallback;
import app.util.AdSdkHelper;
import com.moor.imkf.utils.LogUtils;

import java.util.List;

public class RewardVideoActivity extends Activity {
    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Fixed at false here, so requests use the plain slot.
     */
    public boolean expressStyle = false; //是否请求模板广告
    /**
     * This class never sets videoCached or adLoaded; they stay false unless something outside this
     * class writes them.
     */
    public boolean videoCached = false;
    public String codeId = "";
    public boolean adLoaded = false;
    /** Limits the download toast to once per active download (RewardVideoCallback). */
    public boolean downloadToastShown = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewardvideo);
        TTAdManager adManager = TTAdSdk.getAdManager();
        // Asks the SDK to request permissions it needs before any ad is loaded.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        adNative = adManager.createAdNative(getApplicationContext());
        codeId = getIntent().getStringExtra("code_id");
        List<AdConfigBean> adConfigs = IApplication.instance.getAdConfigs();
        LogUtils.e("开关数据"+adConfigs);
        boolean isopen = false;
        // 开关开启
        for (AdConfigBean adConfig:adConfigs) {
            if (codeId.equals(adConfig.getId())){
                if (adConfig.getStatus().equals("1")) {
                    isopen = true;
                    break;
                }
            }
        }
        if (isopen){
            //创建广告请求参数AdSlot
            AdSlot adSlot;
            if (expressStyle) {
                adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
            }else {
                // Only the code id is set; the express branch adds a 500 by 500 accepted size.
                adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
            }
            //请求广告
            adNative.loadRewardVideoAd(adSlot, new RewardVideoCallback(this));
        }else {
            AdSdkHelper.showToast(IApplication.instance, "符合云控条件，不展示广告");
            // The caller cannot tell a skipped ad from a shown one by the result code.
            setResult(RESULT_OK);
            finish();
        }
    }


}
