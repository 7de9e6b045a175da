/*
 * Holds a list of EventLabel entities with a separate event_total_num count. The count is stored
 * on its own and is not derived from the list's size.
 */
package com.lb.timecountdown.bean;

import com.lb.timecountdown.db.entity.EventLabel;

import java.util.List;

public class LabelListBean {

    /**
     * 数据条数
     */
    public int event_total_num;
    public List<EventLabel> list;

    public int getEvent_total_num() {
        return event_total_num;
    }

    public List<EventLabel> getList() {
        return list;
    }

    public void setEvent_total_num(int event_total_num) {
        this.event_total_num = event_total_num;
    }

    public void setList(List<EventLabel> list) {
        this.list = list;
    }
}
