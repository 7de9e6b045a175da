/*
 * Handles the result of a banner load. It keeps the first ad on the shared AdManager, attaches
 * BannerInteractionListener and DislikeCallback to it, and starts rendering. Both the error path
 * and the dislike hookup cast the context to Activity.
 */
package app.ad.express;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.util.AdSdkHelper;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdManager owner;
    public final Context context;
    public final ViewGroup container;

    public BannerLoadListener(AdManager owner, Context context, ViewGroup container) {
        this.owner = owner;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // A failed banner load closes the whole screen, because it finishes the Activity behind
        // the context.
        AdSdkHelper.log(context,"load error : " + errorCode + ", " + errorMsg);
        ((Activity) context).finish();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty result returns silently, since banners have no failure callback.
        if (ads == null || ads.size() == 0) {
            return;
        }
        owner.expressAd = ads.get(0);
        owner.expressAd.setExpressInteractionListener(new BannerInteractionListener(owner, context, container));
        // Needs an Activity context, or the cast throws ClassCastException.
        owner.expressAd.setDislikeCallback((Activity) context, new DislikeCallback(owner, container));
        if (owner.expressAd != null) {
            owner.expressAd.render();

        } else {
            AdSdkHelper.log(context,"请先加载广告..");
        }
    }
}
