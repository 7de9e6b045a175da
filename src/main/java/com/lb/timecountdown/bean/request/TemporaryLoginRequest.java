/*
 * Wraps a device number for a temporary login request; the constructor sets it and the accessors
 * read or replace it.
 */
package com.lb.timecountdown.bean.request;

public class TemporaryLoginRequest {
    public String device_no;

    public TemporaryLoginRequest(String device_no) {
        this.device_no = device_no;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }
}
