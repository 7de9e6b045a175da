/*
 * Shows a full-screen video ad for the code id passed in the "code_id" extra, but only when the
 * app's ad config list turns that id on. If it does, onCreate builds an AdSlot and hands loading,
 * showing and finishing to FullScreenVideoCallback, which gets this activity. Otherwise it shows a
 * toast, sets RESULT_OK and closes at once.
 */
package com.lb.timecountdown.app.ad;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lb.timecountdown.R;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.AdConfigBean;
import app.ad.callback.FullScreenVideoCallback;
import app.util.AdSdkHelper;
import com.moor.imkf.utils.LogUtils;

import java.util.List;

public class FullScreenVideoActivity extends Activity {
    public TTAdNative adNative;
    public String codeId = "";
	public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Fixed at false in this class, so the plain slot branch is the one taken.
     */
    public boolean expressStyle = false; //是否请求模板广告
    public boolean adLoaded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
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
            TTAdManager adManager = TTAdSdk.getAdManager();
            TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
            adNative = adManager.createAdNative(getApplicationContext());
			AdSlot adSlot;
            if (expressStyle){
				 // Express ads ask for a 500 by 500 accepted view size; the plain slot sets only
				 // the code id.
				 adSlot = new AdSlot.Builder()
					.setCodeId(codeId).setExpressViewAcceptedSize(500,500)
					.build();
            }else {
                adSlot = new AdSlot.Builder().setCodeId(codeId).build();
            }
            // The callback holds this activity, so the fields here are the state it can reach.
            adNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoCallback(this));
        }else {
            AdSdkHelper.showToast(IApplication.instance, "符合云控条件，不展示广告");
            // The caller gets the same RESULT_OK whether or not an ad was shown.
            setResult(RESULT_OK);
            finish();
        }
    }


}
