/*
 * Builds a date-time picker by inflating the caller's layout into the base view's content area,
 * wiring its six NumberPicker columns into a WheelTime and showing the start date. returnData
 * later reads the wheels as text and parses it back into a Date for the listener.
 */
package com.lb.timecountdown.app.picker;

import android.view.LayoutInflater;
import android.view.View;

import com.lb.timecountdown.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import lib.countdown.app.picker.options.TimePickerOptions;
import lib.countdown.app.picker.view.TimePickerView;

/**
 * Date-time picker with wheel columns and a lunar mode, built on the caller's custom layout
 * (which holds the columns group R.id.time_columns with six NumberPickers).
 */
public class TimePicker extends TimePickerView {
    /** Same object as pickerOptions; the lunar switch reads the wheel labels from it. */
    public TimePickerOptions options;
    public WheelTime wheelTime;
    public View customView;

    public TimePicker(TimePickerOptions options) {
        super(options);
        this.options = options;
        customView = LayoutInflater.from(options.context).inflate(options.layoutResId, contentContainer, false);
        contentContainer.addView(customView);
        // Missing bounds fall back to 1900 and 2100. Only the years feed the year wheel, so a
        // startDate past endYear is clamped there; for example, 2150 shows as 2100.
        int startYear = options.minDate == null ? 1900 : options.minDate.get(Calendar.YEAR);
        int endYear = options.maxDate == null ? 2100 : options.maxDate.get(Calendar.YEAR);
        wheelTime = new WheelTime(customView.findViewById(R.id.time_columns), options.type, options.cyclic, startYear, endYear);
        // Labels go in before any wheel is filled, since WheelTime.show adds them only when it
        // builds the names.
        wheelTime.setLabels(options.yearLabel, options.monthLabel, options.dayLabel,
                options.hourLabel, options.minuteLabel, options.secondLabel);
        if (options.layoutListener != null) {
            options.layoutListener.customLayout(customView);
        }
        // Called last, once the labels are set, so the first fill already carries them.
        applyDate();
    }

    /**
     * Moves the wheels to pickerOptions.startDate (now when unset).
     */
    public void applyDate() {
        Calendar date = pickerOptions.startDate == null ? Calendar.getInstance() : pickerOptions.startDate;
        wheelTime.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    /**
     * Hands the selected date to the options' listener.
     */
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        try {
            // On ParseException the error is printed and the listener is not called.
            Date date = TimeFormats.dateFormat.parse(wheelTime.getTime());
            options.timeSelectListener.onDatePicked(date, customView);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
