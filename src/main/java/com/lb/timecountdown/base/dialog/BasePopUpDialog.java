package com.lb.timecountdown.base.dialog;

/**
 * PopUpDialog基类
 */
public abstract class BasePopUpDialog extends AppDialog {

    /**
     * The only constructor, so every subclass goes through this no-argument path.
     */
    protected BasePopUpDialog() {
        super(null);
    }
}
