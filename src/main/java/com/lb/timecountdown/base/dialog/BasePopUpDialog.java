package com.lb.timecountdown.base.dialog;

import android.content.Context;

/**
 * PopUpDialog基类
 */
public abstract class BasePopUpDialog extends AppDialog {

    /**
     * The only constructor, so every subclass passes the context its dialog is shown in.
     */
    protected BasePopUpDialog(Context context) {
        super(context);
    }
}
