/*
 * Plain holder for one focus record sent in a request: start, end, planned and elapsed focus times
 * as strings, plus type, id and status as ints, each with a getter and setter.
 */
package com.lb.timecountdown.bean.request;

public class focusRequest {
    /**
     * The four time fields are strings, so their format is whatever the caller puts in; nothing
     * here parses or checks them.
     */
    public String end_time;
    public String start_time;
    public String focus_time;
    public String already_focus_time;
    /**
     * The int fields stay 0 until set.
     */
    public int focus_type;
    public int focus_id;
    public int status;

    public String getAlready_focus_time() {
        return already_focus_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getFocus_id() {
        return focus_id;
    }

    public String getFocus_time() {
        return focus_time;
    }

    public int getFocus_type() {
        return focus_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setAlready_focus_time(String already_focus_time) {
        this.already_focus_time = already_focus_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFocus_id(int focus_id) {
        this.focus_id = focus_id;
    }

    public void setFocus_time(String focus_time) {
        this.focus_time = focus_time;
    }

    public void setFocus_type(int focus_type) {
        this.focus_type = focus_type;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
