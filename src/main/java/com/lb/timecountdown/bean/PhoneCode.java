package com.lb.timecountdown.bean;

/**
 * Answer of send_code; the app reads nothing from it.
 */
public class PhoneCode {
}
