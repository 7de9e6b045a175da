/*
 * Empties the banner container when the user chooses a dislike reason. Cancel and refuse leave the
 * banner in place.
 */
package app.ad.express;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ViewGroup container;

    public DislikeCallback(AdManager owner, ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onSelected(int position, String value) {
        container.removeAllViews();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
