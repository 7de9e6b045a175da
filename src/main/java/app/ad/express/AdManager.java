/*
 * Loads TTAdSdk express ads along two paths, interstitial and banner, and starts a request only
 * when isAdEnabled finds the slot id switched on in the app's ad config list. The singleton holds
 * state shared with the listener classes: the last loaded expressAd and the AdCallback that the
 * interstitial listeners report to. The interstitial path runs through InteractionLoadListener,
 * which renders, and then InteractionListener, which shows the ad. The banner path runs through
 * BannerLoadListener and then BannerInteractionListener, which puts the view into the container.
 */
package app.ad.express;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.AdConfigBean;
import com.moor.imkf.utils.LogUtils;

import java.util.List;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdManager {
    public static AdManager instance ;
    public TTNativeExpressAd expressAd;
    public TTAdNative adNative ;
    public AdCallback callback;

    /**
     * The second null check under the class lock stops a thread that waited on the lock from
     * building a second instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null)
                    instance = new AdManager();
            }
        }
        return instance;
    }

    /**
     * 加载插屏广告
     */
    public void loadInteractionAd(Context context, String id, int width, int height, AdCallback callback) {
        // The callback lives on the shared singleton, and listeners read it when they fire, so a
        // newer call redirects the reports of a load that is still pending.
        this.callback = callback;
        // A zero size falls back to 300 by 450.
        if (width == 0) {
            width = 300;
        }
        if (height == 0) {
            height = 450;
        }
        if (isAdEnabled(id)) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
            TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
            // Only height is divided by screen density: a height of 450 on density 3.0 becomes 150
            // dp, while a width of 300 stays 300.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setAdCount(1)
                    //期望模板广告view的size,单位dp
                    .setExpressViewAcceptedSize(width, height / context.getResources().getDisplayMetrics().density)
                    .build();
            adNative.loadInteractionExpressAd(adSlot, new InteractionLoadListener(this, context));
        } else {
            // A disabled slot fails at once, before any SDK call.
            callback.onFail();
        }
    }

    /**
     * 加载banner广告
     */
    public void loadBannerAd(Context context, String id, int width, int height,  ViewGroup container) {
        // The banner path sets no defaults and no callback, so a disabled slot just does nothing.
        if (isAdEnabled(id)) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
            TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(width, height / context.getResources().getDisplayMetrics().density)
                    .build();
            adNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this, context, container));
        }
    }

    /**
     * 校验广告开关
     */
    public final boolean isAdEnabled(String id) {
        // This is a linear scan that is true only if an entry has the same id and a status exactly
        // equal to "1"; an empty list gives false, and a null id throws.
        List<AdConfigBean> adConfigs = IApplication.instance.getAdConfigs();
        LogUtils.e("开关数据" + adConfigs);
        boolean flag = false;
        for (AdConfigBean adConfigBean : adConfigs) {
            if (id.equals(adConfigBean.getId()) && adConfigBean.getStatus().equals("1")) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 广告回调
     */
    public interface AdCallback {
        /**
         * Called for a disabled slot, a load error, an empty load result or a render failure on
         * the interstitial path.
         */
        void onFail();

        /**
         * Called when a shown interstitial is closed.
         */
        void onDismiss();
    }

}
