/*
 * Receives the ad-slot configuration list from a network request and stores it in two places: as
 * JSON under the "ad_om_off" key through AdSdkHelper, and as the application-wide adConfigs list.
 * If the request fails, a fixed list of six slots is written to the same two places, so either
 * outcome fills both.
 */
package app.launch.ads;

import core.util.AppUtils;

import android.content.Context;

import com.lb.timecountdown.app.launch.LaunchActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.AdConfigBean;

import app.net.request.BaseObserver;
import app.util.AdSdkHelper;

import java.util.ArrayList;
import java.util.List;

public class AdConfigCallback extends BaseObserver<List<AdConfigBean>> {
    public final LaunchActivity activity;

    public AdConfigCallback(LaunchActivity launchActivity, Context context, Boolean bool) {
        super(context, bool);
        this.activity = launchActivity;
    }

    @Override
    public void onSuccess(List<AdConfigBean> list) {
        AdSdkHelper.putString("ad_om_off", AppUtils.toJson(list));
        IApplication.instance.adConfigs = list;
    }

    // Falls back to a built-in ad configuration when the request fails
    @Override
    public void onFailure(Throwable e, String errorMsg) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AdConfigBean("YOUR_AD_SLOT_ID_1", "插屏_保存新建分类", "1", "1", ""));
        arrayList.add(new AdConfigBean("YOUR_AD_SLOT_ID_2", "插屏_退出app前 ", "1", "1", ""));
        arrayList.add(new AdConfigBean("YOUR_AD_SLOT_ID_3", "开屏广告", "1", "1", ""));
        arrayList.add(new AdConfigBean("YOUR_AD_SLOT_ID_4", "个人中心", "1", "1", ""));
        arrayList.add(new AdConfigBean("YOUR_AD_SLOT_ID_5", "主页底部", "1", "1", ""));
        arrayList.add(new AdConfigBean("YOUR_AD_SLOT_ID_6", "开屏", "1", "1", ""));

        // The key and the field are the same ones onSuccess writes, so readers cannot tell this
        // fallback list from a server answer.
        AdSdkHelper.putString("ad_om_off", AppUtils.toJson(arrayList));
        IApplication.instance.adConfigs = arrayList;
    }
}
