/*
 * Carries a type code plus an optional value, enabled flag, tag and FocusRecord. Which fields are
 * filled depends on the constructor used. Unset fields keep the Java defaults (0, false, null).
 */
package com.lb.timecountdown.app.event.bus;

/**
 * The one focus/tick message on the default EventBus. These constructors are the service and
 * timer side (flag true): the 1 s tick is type 1. The focus screen posts the FocusEvent subclass
 * (flag false); subscribers take EventRefreshEvent and get both through event inheritance.
 */
public class EventRefreshEvent {
    public int type;
    /**
     * True when the service or the timer sent it.
     */
    public boolean flag;
    public int value;
    public boolean enabled;
    public String tag;
    public FocusRecord record;

    /**
     * Every other constructor chains here, so any event built directly from this class has flag
     * true; only FocusEvent turns it back to false.
     */
    public EventRefreshEvent(int type) {
        this.type = type;
        this.flag = true;
    }

    public EventRefreshEvent(int type, int value, boolean enabled) {
        this(type);
        this.value = value;
        this.enabled = enabled;
    }

    public EventRefreshEvent(int type, int value, String tag, FocusRecord record) {
        this(type);
        this.value = value;
        this.tag = tag;
        this.record = record;
    }

    public EventRefreshEvent(int type, int value, FocusRecord record) {
        this(type);
        this.value = value;
        this.record = record;
    }
}
