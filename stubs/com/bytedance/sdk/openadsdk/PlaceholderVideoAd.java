// Part of the stand-in for the ByteDance Pangle ad SDK; not a class of the real SDK. A full-screen or
// reward video: shown over the host activity, it "plays" for SECONDS seconds while on screen, then
// reports onVideoComplete (and, for a reward video, onRewardVerify) and shows a close control whose
// tap reports onAdClose. Tapping the control before the end reports onSkippedVideo and onAdClose
// and never a reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class PlaceholderVideoAd implements TTFullScreenVideoAd, TTRewardVideoAd, Runnable,
        View.OnAttachStateChangeListener {
    static final int SECONDS = 5;

    private final boolean reward;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;
    private FrameLayout overlay;
    private TextView label;
    private TextView control;
    private int secondsLeft = SECONDS;
    private long nextTick;
    private boolean shown;
    private boolean completed;
    private boolean closed;

    PlaceholderVideoAd(boolean reward) {
        this.reward = reward;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        // The placeholder has no app to download.
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneTag) {
        show(activity);
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneTag) {
        show(activity);
    }

    private void show(Activity activity) {
        // An ad is shown once.
        if (shown) {
            return;
        }
        shown = true;
        overlay = PlaceholderViews.frame(activity, label(SECONDS));
        label = (TextView) overlay.getChildAt(0);
        control = PlaceholderViews.control(overlay, reward ? "关闭" : "跳过");
        control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        overlay.addOnAttachStateChangeListener(this);
        activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenListener != null) {
                    fullScreenListener.onAdShow();
                }
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
            }
        });
    }

    private String label(int seconds) {
        return (reward ? "激励视频广告 " : "全屏视频广告 ") + seconds;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!completed && !closed) {
            handler.removeCallbacks(this);
            nextTick = SystemClock.uptimeMillis() + 1000;
            handler.postAtTime(this, nextTick);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The video pauses while off screen.
        handler.removeCallbacks(this);
    }

    /** Plays one second. */
    @Override
    public void run() {
        secondsLeft--;
        if (secondsLeft > 0) {
            label.setText(label(secondsLeft));
            nextTick += 1000;
            handler.postAtTime(this, nextTick);
            return;
        }
        completed = true;
        label.setText("视频播放完毕");
        control.setText("关闭");
        if (fullScreenListener != null) {
            fullScreenListener.onVideoComplete();
        }
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
            // The reward is always verified, with amount 1 and an empty name. The SDK passes the
            // real verification result and the reward set up for the placement.
            rewardListener.onRewardVerify(true, 1, "", 0, "");
        }
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacks(this);
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (!completed) {
            if (fullScreenListener != null) {
                fullScreenListener.onSkippedVideo();
            }
            if (rewardListener != null) {
                rewardListener.onSkippedVideo();
            }
        }
        if (fullScreenListener != null) {
            fullScreenListener.onAdClose();
        }
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }
}
