/*
 * Handles the ad SDK's full-screen video load events for a FullScreenVideoActivity and drives that
 * activity through them. A load error finishes the activity. A loaded ad is stored on the activity
 * and given an interaction listener. The cache event shows the stored ad once and then clears it.
 * The listener maps a completed video to RESULT_OK and a close or skip to RESULT_CANCELED,
 * finishing the activity each time. The callback writes the activity's fullScreenVideoAd and
 * adLoaded fields directly, so the ad is shown only if the load callback arrives before the cached
 * one.
 */
package app.ad.callback;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lb.timecountdown.app.ad.FullScreenVideoActivity;
import app.util.AdSdkHelper;
import com.lb.timecountdown.application.IApplication;

public class FullScreenVideoCallback implements TTAdNative.FullScreenVideoAdListener {
    public final FullScreenVideoActivity activity;
    public FullScreenVideoCallback(FullScreenVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onError(int code, String message) {
        Log.e("FullScreenVideoActivity", "Callback --> " + "onError: " + code + ", " + message);
        // No result is set here, so the caller gets whatever result the activity already holds,
        // which is RESULT_CANCELED unless something set it earlier.
        activity.finish();
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.e("FullScreenVideoActivity", "Callback --> " + "onFullScreenVideoAdLoad");
        activity.fullScreenVideoAd = ad;
        // adLoaded stays false between load and cache; onFullScreenVideoCached sets it true.
        activity.adLoaded = false;
        // 设置全屏视频广告的交互监听回调
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd show");
                // The save warning toast appears on show and on skip only when codeId equals this
                // literal; other ad codes just log.
                if (activity.codeId.equals("YOUR_AD_CODE_ID")) {
                    AdSdkHelper.showToast(IApplication.instance, "跳过广告无法完成保存");
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd close");
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }

            @Override
            public void onVideoComplete() {
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd complete");
                // Only a finished video produces RESULT_OK; closing or skipping the ad ends the
                // activity with RESULT_CANCELED.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onSkippedVideo() {
                if (activity.codeId.equals("YOUR_AD_CODE_ID")) {
                    AdSdkHelper.showToast(IApplication.instance, "跳过广告无法完成保存");
                }
                Log.d("FullScreenVideoActivity", "Callback --> " + "FullVideoAd skipped");
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.e("FullScreenVideoActivity", "Callback --> " + "onFullScreenVideoCached");
        activity.adLoaded = true;
        if (activity.fullScreenVideoAd != null) {
            // Shows the ad in the GAME_GIFT_BONUS scene, then nulls the field so a repeated cached
            // callback cannot show the same ad twice.
            activity.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            activity.fullScreenVideoAd = null;
        }
    }
}
