/*
 * Handles the ad SDK's reward video events for a RewardVideoActivity. The load callback stores the
 * ad on the activity and attaches interaction and download listeners. The cache callback shows the
 * stored ad once and then clears it. The activity finishes with RESULT_OK both on a load error and
 * on the reward verify callback, whatever its rewardVerify flag says; close, completion, skip and
 * video error only log. The download listener turns each download state into a short toast. State
 * is shared through the activity's rewardVideoAd, videoCached and downloadToastShown fields.
 */
package app.ad.callback;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lb.timecountdown.app.ad.RewardVideoActivity;
import app.util.AdSdkHelper;

public class RewardVideoCallback implements  TTAdNative.RewardVideoAdListener{
    public final RewardVideoActivity activity;
    public RewardVideoCallback(RewardVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onError(int code, String message) {
        Log.e("RewardVideoActivity", "Callback --> " + "onError: " + code + ", " + message);
        // A load error still returns RESULT_OK, so the caller cannot tell a failed load from a
        // watched video by the result code alone.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Log.e("RewardVideoActivity", "Callback --> " + "onRewardVideoAdLoad");

        // videoCached is false between load and cache; onRewardVideoCached sets it true.
        activity.videoCached = false;
        activity.rewardVideoAd = ad;
        //设置广告互动监听回调
        activity.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d("RewardVideoActivity", "Callback --> " + "rewardVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("RewardVideoActivity", "Callback --> " + "rewardVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                // Close only logs; the activity is finished by onRewardVerify or onError, not by
                // closing the ad.
                Log.d("RewardVideoActivity", "Callback --> " + "rewardVideoAd close");
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                Log.d("RewardVideoActivity", "Callback --> " + "rewardVideoAd complete");
            }

            @Override
            public void onVideoError() {
                Log.e("RewardVideoActivity", "Callback --> " + "rewardVideoAd error");
            }

            //奖励验证回调,rewardVerify：是否有效,rewardAmount：奖励数量,rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                Log.e("RewardVideoActivity", "Callback --> " + logString);
                // rewardVerify, rewardAmount and errorCode are only logged; the result is
                // RESULT_OK whether verification passed or failed.
                activity.setResult(Activity.RESULT_OK);

                activity.finish();
            }

            @Override
            public void onSkippedVideo() {
                Log.e("RewardVideoActivity", "Callback --> " + "rewardVideoAd has onSkippedVideo");
            }
        });
        activity.rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                // onIdle resets downloadToastShown so the next active download can show its toast again.
                activity.downloadToastShown = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                // downloadToastShown limits the downloading toast to once per active period, although
                // onDownloadActive repeats with progress.
                if (!activity.downloadToastShown) {
                    activity.downloadToastShown = true;
                    AdSdkHelper.showToastWithDuration(activity, "下载中，点击下载区域暂停", 1);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                // Unlike the active state, paused, failed, finished and installed show their toast
                // on every call, with no once-only flag.
                AdSdkHelper.showToastWithDuration(activity, "下载暂停，点击下载区域继续", 1);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                AdSdkHelper.showToastWithDuration(activity, "下载失败，点击下载区域重新下载", 1);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                AdSdkHelper.showToastWithDuration(activity, "下载完成，点击下载区域重新下载", 1);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                AdSdkHelper.showToastWithDuration(activity, "安装完成，点击下载区域打开", 1);
            }
        });
    }

    @Override
    public void onRewardVideoCached() {
        Log.e("RewardVideoActivity", "Callback --> " + "onRewardVideoCached");
        activity.videoCached = true;
        if (activity.rewardVideoAd != null) {
            // Shows the ad with CUSTOMIZE_SCENES and the scene name "scenes_test", then nulls the
            // field so a second cached callback falls to the else branch.
            activity.rewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            activity.rewardVideoAd = null;
        } else {
            // Reached when the cached callback arrives with no stored ad, either before any load
            // or after the ad was already shown.
            AdSdkHelper.showToast(activity, "请先加载广告");
        }
    }
}
