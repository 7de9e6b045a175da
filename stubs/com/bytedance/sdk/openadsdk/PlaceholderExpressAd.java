// Part of the stand-in for the ByteDance Pangle ad SDK; not a class of the real SDK. A banner or an
// interstitial: render() answers onRenderSuccess with a parentless placeholder view of the slot's
// size. A banner's "×" reports the dislike choice; an interstitial is shown in a dialog whose "×"
// (or Back) dismisses it and reports onAdDismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

final class PlaceholderExpressAd implements TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final boolean interstitial;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private FrameLayout view;
    private Dialog dialog;
    private boolean shown;

    PlaceholderExpressAd(Context context, AdSlot slot, boolean interstitial) {
        this.context = context;
        this.slot = slot;
        this.interstitial = interstitial;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * Rendering always succeeds at the slot's own size, whereas the SDK's render can fail through
     * onRenderFail.
     */
    @Override
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view == null) {
                    view = createView();
                }
                if (listener != null) {
                    listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(),
                            slot.getExpressViewAcceptedHeight());
                }
            }
        });
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (view == null || dialog != null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
    }

    private FrameLayout createView() {
        final FrameLayout frame = PlaceholderViews.frame(context, interstitial ? "插屏广告" : "广告");
        int width = PlaceholderViews.dp(context, slot.getExpressViewAcceptedWidth());
        int height = PlaceholderViews.dp(context, slot.getExpressViewAcceptedHeight());
        frame.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.setMinimumWidth(width);
        frame.setMinimumHeight(height);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, 0);
                }
            }
        });
        PlaceholderViews.control(frame, "×").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                } else if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "不感兴趣");
                }
            }
        });
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }
}
