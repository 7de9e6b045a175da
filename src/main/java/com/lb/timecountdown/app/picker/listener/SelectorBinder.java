/*
 * TimePicker calls this once, after the labels are set and before the first date is shown.
 */
package com.lb.timecountdown.app.picker.listener;

import android.view.View;

/**
 * Hooks the caller's listeners onto the picker's custom layout once it is inflated.
 */
public interface SelectorBinder {
    void customLayout(View view);
}
