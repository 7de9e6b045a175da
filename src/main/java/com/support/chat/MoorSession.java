/*
 * Holds the inputs of one chat sign-in: the opening activity, its application context, the account
 * fields and a dialog made fresh for this attempt.
 */
package com.support.chat;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;

/**
 * One attempt to open the customer-service chat from activity, with the user's account.
 */
public class MoorSession {
    public final Context context;
    public final Activity activity;
    public String appKey;
    public String nickname;
    public String userNo;
    public final DialogFragment loadingDialog = new ChatLoadingDialog();

    public MoorSession(Activity activity) {
        this.activity = activity;
        // The application context is what the SDK init and the failure toast receive.
        this.context = activity.getApplicationContext();
    }
}
