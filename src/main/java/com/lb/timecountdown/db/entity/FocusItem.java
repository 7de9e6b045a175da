/*
 * Records one focus session: when it started, its planned, paused and actual lengths, whether it
 * was interrupted, its depth, when it completed, and its individual pauses. Gson reads and writes
 * five fields under the JSON keys start_time, focus_time, already_focus_time, status and
 * focus_type, and the rest use their field names. The is_delete, operate and sync_operate fields
 * carry the same deletion and pending-sync flags as on EventLabel.
 */
package com.lb.timecountdown.db.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FocusItem {
    public Long id;

    //专注开始时间戳
    @SerializedName("start_time")
    public long time;

    @SerializedName("focus_time")
    public int duration; //此次专注持续时长

    /**
     * Not annotated, so Gson uses the name pauseDuration for it, unlike the neighbouring duration
     * fields.
     */
    public int pauseDuration; //暂停专注的持续时长

    @SerializedName("already_focus_time")
    public int focusDuration; //实际专注时长

    @SerializedName("status")
    public int interrupt; //是否专注过程中被打断 0==未被打断  1==打断

    @SerializedName("focus_type")
    public int depth; // 沉浸深度

    public long completeTime; //本次专注的完成专注时的时间戳

    /**
     * Both pause lists are plain references that the constructor and setters store as given,
     * without copying, so later changes by the caller show up here.
     */
    public List<Long> pauseTime; // 暂停时的时间戳

    public List<Long> pauseTimeDuration; // 暂停的时长

    public int is_delete; // 0 未删除 1 已删除
    public int operate;
    public boolean sync_operate; //是否未同步   true=未同步  false = 同步成功

    /**
     * Leaves id and both pause lists null.
     */
    public FocusItem() {
    }

    /**
     * The argument order differs from the field order: pauseDuration comes before duration, and
     * both are int, so swapping them still compiles.
     */
    public FocusItem(Long id, long time, int pauseDuration, int duration, int focusDuration, int interrupt, int depth, long completeTime, List<Long> pauseTime, List<Long> pauseTimeDuration, int is_delete, int operate, boolean sync_operate) {
        this.id = id;
        this.time = time;
        this.pauseDuration = pauseDuration;
        this.duration = duration;
        this.focusDuration = focusDuration;
        this.interrupt = interrupt;
        this.depth = depth;
        this.completeTime = completeTime;
        this.pauseTime = pauseTime;
        this.pauseTimeDuration = pauseTimeDuration;
        this.is_delete = is_delete;
        this.operate = operate;
        this.sync_operate = sync_operate;
    }

    public long getTime() {
        return time;
    }

    public int getDuration() {
        return duration;
    }

    public int getFocusDuration() {
        return focusDuration;
    }

    public int getInterrupt() {
        return interrupt;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFocusDuration(int focusDuration) {
        this.focusDuration = focusDuration;
    }

    public void setInterrupt(int interrupt) {
        this.interrupt = interrupt;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public int getPauseDuration() {
        return pauseDuration;
    }

    public void setPauseDuration(int pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public List<Long> getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(List<Long> pauseTime) {
        this.pauseTime = pauseTime;
    }

    public List<Long> getPauseTimeDuration() {
        return pauseTimeDuration;
    }

    public void setPauseTimeDuration(List<Long> pauseTimeDuration) {
        this.pauseTimeDuration = pauseTimeDuration;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public boolean getSync_operate() {
        return sync_operate;
    }

    public void setSync_operate(boolean sync_operate) {
        this.sync_operate = sync_operate;
    }
}
