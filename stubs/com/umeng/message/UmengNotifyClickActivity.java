// Stand-in for Umeng push (com.umeng.message.UmengNotifyClickActivity), which no registry serves.
// The activity that vendor push channels open for a notification click: it hands the intent that
// started it (and any later one) to onMessage, after onCreate has finished.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onMessage(intent);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    /** The push message carried by intent (extra "body" holds its JSON). */
    public void onMessage(Intent intent) {
    }
}
