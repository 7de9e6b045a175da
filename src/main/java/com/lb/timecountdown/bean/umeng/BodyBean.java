/*
 * Models a push message: a JSON body, a display type, a message id and an extra part holding an
 * event id and an event type, each with a getter and setter.
 */
package com.lb.timecountdown.bean.umeng;

import org.json.JSONObject;

public class BodyBean {
    /**
     * body stays an org.json JSONObject, so its contents are read by the caller rather than mapped
     * to fields here.
     */
    public JSONObject body;
    public String display_type;
    public ExtraBean extra;
    public String msg_id;

    public JSONObject getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }


    /**
     * The nested class is static, so it can be created without a BodyBean.
     */
    public static class ExtraBean {
        public int getEvent_id() {
            return event_id;
        }

        public int getEvent_type() {
            return event_type;
        }

        public void setEvent_id(int event_id) {
            this.event_id = event_id;
        }

        public void setEvent_type(int event_type) {
            this.event_type = event_type;
        }

        public int event_id;
        public int event_type;     //事件类型

    }

}
