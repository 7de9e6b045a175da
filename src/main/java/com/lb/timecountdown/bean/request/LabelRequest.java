/*
 * Carries a label's id and name as cate_id and cate_name, built empty, from either value alone, or
 * from an EventLabel.
 */
package com.lb.timecountdown.bean.request;

import com.lb.timecountdown.db.entity.EventLabel;

public class LabelRequest {
    public Long cate_id;
    public String cate_name;

    public LabelRequest() {

    }

    public Long getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_id(Long cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * Copies both id and name from the label; a null eventLabel throws NullPointerException.
     */
    public LabelRequest(EventLabel eventLabel) {
        this.cate_id = eventLabel.getId();
        this.cate_name = eventLabel.getName();
    }

    public LabelRequest(String cate_name) {
        this.cate_name = cate_name;
    }

    public LabelRequest(Long cate_id) {
        this.cate_id = cate_id;
    }
}
