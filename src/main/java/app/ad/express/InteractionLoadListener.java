/*
 * Handles the result of an interstitial load. Each failure goes to the AdManager callback. On
 * success it stores the first ad on the singleton, attaches InteractionListener and starts
 * rendering, and the show then happens in onRenderSuccess.
 */
package app.ad.express;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.util.AdSdkHelper;

public class InteractionLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdManager owner;
    public final Context context;

    public InteractionLoadListener(AdManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AdSdkHelper.log(context, "load error : " + errorCode + ", " + errorMsg);
        // Logs and then reports, so the caller learns of the failure too.
        owner.callback.onFail();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list counts as a failed load.
        if (ads == null || ads.size() == 0) {
            owner.callback.onFail();
            return;
        }
        // Only the first ad is used; storing it on the singleton lets InteractionListener find it
        // to show.
        owner.expressAd = ads.get(0);
        owner.expressAd.setExpressInteractionListener(new InteractionListener(owner, context));
        if (owner.expressAd != null) {
            owner.expressAd.render();

        } else {
            AdSdkHelper.log(context, "请先加载广告");
        }
    }
}
