/*
 * Asks for consent to the user agreement and privacy policy before the app is used. The notice is
 * built by appending two clickable spans, each of which opens H5Activity with its own page code
 * and logs the tap. Either button reports the choice to listener.canDO and dismisses. Agreeing
 * with a listener set also stores the first launch time.
 */
package com.lb.timecountdown.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.h5.H5Activity;
import com.lb.timecountdown.app.launch.LaunchActivity;
import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.base.dialog.AppDialog;

import app.label.Marker;
import app.util.AdSdkHelper;
import app.util.ColorUtils;

/**
 * des: 用户协议 和 隐私权政策
 */
public class PrivacyDialog extends AppDialog implements View.OnClickListener {

    public Marker listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.layout_dialog_privacy_notice);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps are both blocked, so only the two buttons close it.
        setCancelable(false);
        TextView content = findViewById(R.id.content);
        content.setText("在使用本产品前,请您阅读本产品相关的");
        SpannableString userAgreement = new SpannableString("《用户协议》");
        // The span covers the whole 《用户协议》 string, and updateDrawState draws it green with no
        // underline.
        userAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.launch(context, 4);
                logUserAgreementClick("点击用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ColorUtils.getColor(R.color.green_12C879));
                ds.setUnderlineText(false);
            }
        }, 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(userAgreement);
        content.append("  ");
        SpannableString privacyPolicy = new SpannableString("《隐私协议》");
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.launch(context, 3);
                logPrivacyPolicyClick("隐私协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ColorUtils.getColor(R.color.green_12C879));
                ds.setUnderlineText(false);
            }
        }, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(privacyPolicy);
        content.append("," + "点击”同意“表示您已经完全清楚并接受条款。");
        // LinkMovementMethod is what lets taps on the spans reach their onClick; without it the
        // links do not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.disagree).setOnClickListener(this);
        findViewById(R.id.tongyi_privacy).setOnClickListener(this);
    }

    private void logUserAgreementClick(String s) {
        Log.i(className,s);
    }

    private void logPrivacyPolicyClick(String s) {
        Log.i(className,s);
    }

    @Override
    public void onClick(View v) {
        // Only disagree and tongyi_privacy are registered, so any other id here means agreement.
        if (v.getId() == R.id.disagree) {
            if (listener != null) {
                // listener (LaunchActivity's Marker) hears the answer through canDO.
                listener.canDO(false);
            }
        } else {
            if (listener != null) {
                // 记录首次启动时间
                AdSdkHelper.putValue(IApplication.instance, "firstLaunchTime", Long.valueOf(System.currentTimeMillis()));
                listener.canDO(true);
            }
        }
        // The dialog closes on both answers, with or without a listener; with no listener, no
        // choice is reported.
        PrivacyDialog.this.dismiss();
    }
}
