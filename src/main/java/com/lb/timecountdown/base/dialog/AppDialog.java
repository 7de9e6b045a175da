package com.lb.timecountdown.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lb.timecountdown.R;

/**
 * Dialog基类
 */
public class AppDialog extends Dialog {

    /**
     * The context the dialog was made with; both constructors assign it.
     */
    public Context context;

    /**
     * LOG类名
     */
    public final String className = getClass().getSimpleName();

    /**
     * Uses a fixed default theme resource id; use the two-argument constructor to pick another
     * theme.
     */
    public AppDialog(Context context) {
        super(context, R.style.AppDialog);
        this.context = context;
    }

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
}
