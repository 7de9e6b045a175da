/*
 * Called by TimePicker.returnData with the parsed Gregorian date and the picker's custom view.
 */
package com.lb.timecountdown.app.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date chosen in the time picker (a Gregorian instant, also in lunar mode).
 */
public interface DatePickerListener {
    void onDatePicked(Date date, View view);
}
