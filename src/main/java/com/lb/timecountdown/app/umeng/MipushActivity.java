/*
 * Opened when an Umeng push notification is clicked; it parses the message's JSON body and, for
 * one event type, moves on to focus mode.
 */
package com.lb.timecountdown.app.umeng;

import core.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.lb.timecountdown.R;
import com.lb.timecountdown.app.focus.FocusModeActivity;
import com.lb.timecountdown.bean.umeng.BodyBean;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushActivity extends UmengNotifyClickActivity {
    public static String TAG = MipushActivity.class.getName();

    public TextView messageView;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mipush);
        messageView = findViewById(R.id.message);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        // An empty or missing body does nothing. Otherwise the body is parsed to BodyBean, and the
        // message is dropped if the bean or its extra is null.
        String body = intent.getStringExtra("body");
        if (!TextUtils.isEmpty(body)) {
            Log.i(TAG, body);
            BodyBean bodyBean = AppUtils.fromJson(body, BodyBean.class);

            if (bodyBean == null || bodyBean.getExtra() == null) {
                return;
            }

            Log.i(TAG, "bodyBean.getExtra" + AppUtils.toJson(bodyBean.getExtra()));

            // Only event type 1 launches FocusModeActivity in a new task and closes this screen;
            // other types leave this layout showing.
            if (bodyBean.getExtra().getEvent_type() == 1) {
                Intent focusIntent = new Intent(this, FocusModeActivity.class);
                focusIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(focusIntent);
                finish();
            }
        }
    }
}
