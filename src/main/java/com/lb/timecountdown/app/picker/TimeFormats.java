/*
 * Holds the one date pattern the picker parses; it must match the text that WheelTime.getTime
 * builds.
 */
package com.lb.timecountdown.app.picker;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Text form of the picker's current selection (WheelTime.getTime()).
 */
public class TimeFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
}
