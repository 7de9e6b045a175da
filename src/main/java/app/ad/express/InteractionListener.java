/*
 * Follows a rendered interstitial. A successful render shows the ad on the Activity, while a
 * render failure and a dismissal go to the AdManager callback.
 */
package app.ad.express;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class InteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final AdManager owner;
    public final Context context;

    public InteractionListener(AdManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAdDismiss() {
        // Reads owner.callback now, so it reaches whichever callback the latest loadInteractionAd
        // stored.
        owner.callback.onDismiss();
    }

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        owner.callback.onFail();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Shows whatever ad is in the shared expressAd field; the context must be an Activity.
        owner.expressAd.showInteractionExpressAd((Activity) context);
    }
}
