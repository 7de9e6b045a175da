package com.lb.timecountdown.base.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog基类
 */
public class AppDialog extends Dialog {

    /**
     * Not assigned by either constructor shown here.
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
        super(context, 2131558782);
    }

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
