// Part of the stand-in for the ByteDance Pangle ad SDK; not a class of the real SDK. A splash ad:
// once its view is on screen and a listener is set, it reports onAdShow, then onAdSkip when "跳过" is
// tapped or onAdTimeOver after SECONDS seconds, each at most once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a grey full-screen frame with a skip control, and counts down by posting itself with
 * postAtTime one second after the last tick, so ticks do not drift. Detaching the view cancels the
 * pending tick, while secondsLeft stays as it was; a later attach, or setting a listener while
 * attached, restarts with a full second before the next tick. The shown flag keeps onAdShow to the
 * first start. The ended flag keeps onAdSkip or onAdTimeOver to one call, and neither fires while
 * no listener is set.
 */
final class PlaceholderSplashAd implements TTSplashAd, View.OnAttachStateChangeListener, Runnable {
    static final int SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final TextView skip;
    private AdInteractionListener listener;
    private int secondsLeft = SECONDS;
    private long nextTick;
    private boolean shown;
    private boolean ended;

    PlaceholderSplashAd(Context context) {
        view = PlaceholderViews.frame(context, "开屏广告");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !ended) {
                    listener.onAdClicked(v, 0);
                }
            }
        });
        skip = PlaceholderViews.control(view, "跳过 " + SECONDS);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public View getSplashView() {
        return view;
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        if (view.isAttachedToWindow()) {
            start();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (listener != null) {
            start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The countdown pauses while the view is off screen.
        handler.removeCallbacks(this);
    }

    /** Counts one second down. */
    @Override
    public void run() {
        secondsLeft--;
        if (secondsLeft > 0) {
            skip.setText("跳过 " + secondsLeft);
            nextTick += 1000;
            handler.postAtTime(this, nextTick);
        } else {
            end(false);
        }
    }

    private void start() {
        handler.removeCallbacks(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ended || !view.isAttachedToWindow()) {
                    return;
                }
                if (!shown) {
                    shown = true;
                    listener.onAdShow(view, 0);
                }
                handler.removeCallbacks(PlaceholderSplashAd.this);
                nextTick = SystemClock.uptimeMillis() + 1000;
                handler.postAtTime(PlaceholderSplashAd.this, nextTick);
            }
        });
    }

    private void end(boolean skipped) {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        handler.removeCallbacks(this);
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
