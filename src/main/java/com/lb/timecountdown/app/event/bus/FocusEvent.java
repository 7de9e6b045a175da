/*
 * Each constructor chains down to FocusEvent(int), which clears flag after the superclass set it.
 * Every FocusEvent therefore reaches subscribers with flag false and can be told apart from
 * service ticks.
 */
package com.lb.timecountdown.app.event.bus;

/**
 * A command from the focus screen to TimeService (flag false).
 */
public class FocusEvent extends EventRefreshEvent {

    public FocusEvent(int type) {
        super(type);
        this.flag = false;
    }

    public FocusEvent(int type, boolean enabled) {
        this(type);
        this.enabled = enabled;
    }

    public FocusEvent(int type, boolean enabled, String tag) {
        this(type, enabled);
        this.tag = tag;
    }

    public FocusEvent(int type, int value, FocusRecord record) {
        this(type);
        this.value = value;
        this.record = record;
    }
}
