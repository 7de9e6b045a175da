/*
 * Receives render events for a banner ad. A successful render places the ad view into the
 * container, and a render failure is only logged. Clicks and shows are ignored.
 */
package app.ad.express;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.util.AdSdkHelper;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final Context context;
    public final ViewGroup container;

    public BannerInteractionListener(AdManager owner, Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdSdkHelper.log(context, msg + " code:" + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Clearing first makes a re-rendered banner replace the old view instead of stacking under
        // it.
        container.removeAllViews();
        container.addView(view);
    }
}
