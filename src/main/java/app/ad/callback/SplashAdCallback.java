/*
 * Handles the ad SDK's splash ad events for a SplashActivity. Errors, timeouts, skips and the end
 * of the countdown all hand control to SplashActivity.skipSplash. A loaded ad's view is placed
 * into the activity's container. Each time a view is attached, the current formatted time is
 * stored under "splash_time" and a stored counter under SplashConstants.splashCountKey goes up by
 * one.
 */
package app.ad.callback;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lb.timecountdown.app.ad.SplashActivity;
import app.config.SplashConstants;
import app.util.AdSdkHelper;
import com.lb.timecountdown.application.IApplication;

public class SplashAdCallback implements TTAdNative.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onError(int code, String message) {
        Log.d("SplashActivity", String.valueOf(message));
        SplashActivity.skipSplash(activity);
    }

    @Override
    public void onTimeout() {
        SplashActivity.skipSplash(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Log.d("SplashActivity", "开屏广告请求成功");
        if (ad == null) {
            // A null ad returns without calling skipSplash, leaving the activity as it is until
            // another callback moves it on.
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        // The view is attached only if the activity has a container and is not finishing;
        // otherwise skipSplash runs at once, yet the interaction listener below is still set.
        if (view != null && activity.container != null && !activity.isFinishing()) {
            activity.container.removeAllViews();
            //把SplashView 添加到ViewGroup中
            activity.container.addView(view);
            AdSdkHelper.putValue(IApplication.instance, "splash_time", AdSdkHelper.formatTime(System.currentTimeMillis()));
            // The counter defaults to 0 when absent; a stored 2 becomes 3, and the log prints the
            // value from before the increment.
            int count = (int) AdSdkHelper.getValue(IApplication.instance, SplashConstants.splashCountKey, 0);
            AdSdkHelper.putValue(IApplication.instance, SplashConstants.splashCountKey, count + 1);
            Log.d("SplashActivity", "count" + count);
        } else {
            SplashActivity.skipSplash(activity);
        }

        //设置SplashView的交互监听器
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("SplashActivity", "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("SplashActivity", "onAdShow");
            }

            @Override
            public void onAdSkip() {
                Log.d("SplashActivity", "onAdSkip");
                SplashActivity.skipSplash(activity);
            }

            @Override
            public void onAdTimeOver() {
                Log.d("SplashActivity", "onAdTimeOver");
                SplashActivity.skipSplash(activity);
            }
        });
    }

}
