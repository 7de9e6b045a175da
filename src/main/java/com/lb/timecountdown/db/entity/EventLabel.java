/*
 * Holds one event label: its name, ordering key, event count, and the flags used to track pending
 * sync and deletion. Gson maps name and count to the JSON keys cate_name and events_num, and the
 * other fields keep their own names. The constructors differ in which fields they set, and
 * setEventLabel overwrites an existing instance from another while keeping its own id.
 */
package com.lb.timecountdown.db.entity;

import com.google.gson.annotations.SerializedName;

public class EventLabel {


    /**
     * Boxed so it can be null: the no-argument and three-argument constructors leave it null,
     * while the two-argument constructor sets it to 0.
     */
    public Long id;

    @SerializedName("cate_name")
    public String name;

    public long order_by;

    @SerializedName("events_num")
    public int count;
    public boolean sync_operate;   //待同步的操作判定
    public int is_delete; // 0 未删除 1已删除
    public int operate;

    /**
     * Fields not set here keep Java defaults: order_by 0, sync_operate false, is_delete 0 and
     * operate 0.
     */
    public EventLabel(String name, int count) {
        this.id=0L;
        this.name = name;
        this.count = count;
    }

    /**
     * Copies every field, id included, so the copy shares old's id.
     */
    public EventLabel(EventLabel old){
        this.id=old.getId();
        this.name=old.getName();
        this.order_by=old.getOrder_by();
        this.count=old.getCount();
        this.sync_operate=old.getSync_operate();
        this.is_delete=old.getIs_delete();
        this.operate=old.getOperate();
    }

    public EventLabel() {
    }

    public EventLabel(String name, long order_by, int count) {
        this.name = name;
        this.order_by = order_by;
        this.count = count;
        this.sync_operate=false;
        this.is_delete=0;
        this.operate=0;
    }

    public EventLabel(Long id, String name, long order_by, int count, int is_delete, int operate, boolean sync_operate) {
        this.id = id;
        this.name = name;
        this.order_by = order_by;
        this.count = count;
        this.is_delete = is_delete;
        this.operate = operate;
        this.sync_operate = sync_operate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrder_by() {
        return order_by;
    }

    public void setOrder_by(long order_by) {
        this.order_by = order_by;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getSync_operate() {
        return sync_operate;
    }

    public void setSync_operate(boolean sync_operate) {
        this.sync_operate = sync_operate;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    /**
     * Copies every field except id from old and returns this, so the instance keeps its own id
     * while taking old's content, and calls can be chained.
     */
    public EventLabel setEventLabel(EventLabel old) {
        this.name = old.getName();
        this.order_by = old.getOrder_by();
        this.count = old.getCount();
        this.sync_operate = old.getSync_operate();
        this.is_delete = old.getIs_delete();
        this.operate = old.getOperate();
        return this;
    }

}
