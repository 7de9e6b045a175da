/*
 * Plain holder of one ad slot's settings; the public fields and getters give the same values.
 */
package com.lb.timecountdown.bean;

/**
 * Cloud switch of one ad slot: status "1" means the ad shows.
 */
public class AdConfigBean {
    public String id;
    public String name;
    public String status;
    public String type;
    public String remark;

    /**
     * Takes the fields in declaration order and does not check status.
     */
    public AdConfigBean(String id, String name, String status, String type, String remark) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.type = type;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Leaves out type and remark.
        return "AdConfigBean{id=" + id + ", name=" + name + ", status=" + status + "}";
    }
}
