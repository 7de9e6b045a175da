// Part of the stand-in for the ByteDance Pangle ad SDK; not a class of the real SDK. Builds the
// plain placeholder views that stand for the ads' creatives.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class PlaceholderViews {
    private PlaceholderViews() {
    }

    /** A solid frame with a centred label; the label is child 0. */
    static FrameLayout frame(Context context, String label) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.DKGRAY);
        frame.setClickable(true);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        text.setText(label);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /** A small control in the top right corner of frame, such as "跳过" or "关闭". */
    static TextView control(FrameLayout frame, String label) {
        Context context = frame.getContext();
        int pad = dp(context, 8);
        TextView control = new TextView(context);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(0x80000000);
        control.setPadding(pad * 2, pad, pad * 2, pad);
        control.setText(label);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        params.setMargins(pad, pad * 3, pad, pad);
        frame.addView(control, params);
        return control;
    }

    static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
