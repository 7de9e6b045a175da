/*
 * Flat snapshot of an EventItem: the constructor reads every value from the item once, and many
 * fields carry @SerializedName so their Gson keys differ from the Java names, such as name as
 * title, time as time_out_stamp and loop_type as event_type. Font color and font shadow are kept
 * as strings, with int accessors that parse or format them. Later changes to the item do not reach
 * an existing bean.
 */
package com.lb.timecountdown.bean;

import com.google.gson.annotations.SerializedName;
import com.lb.timecountdown.db.entity.EventItem;

import lib.common.app.util.StringUtil;

public class EventBean {

    /**
     * Boxed Long, so unlike the primitive fields it can hold null.
     */
    public Long event_id;
    @SerializedName("title")
    public String name;
    @SerializedName("time_out_stamp")
    public long time;
    @SerializedName("event_reminder_type")
    public int warn_type_index;
    @SerializedName("bell")
    public int warn_ringtone;
    @SerializedName("bell_reminder")
    public int warn_ringtone_state;
    @SerializedName("date_type")
    public int time_type;
    /**
     * A string under the key time_out, kept apart from the long time above.
     */
    @SerializedName("time_out")
    public String time_name;
    /**
     * Holds the item's category name, while cate_type below holds the item's category type.
     */
    public String group;
    @SerializedName("event_type")
    public int loop_type;
    public int cate_type;
    /**
     * 图片的地址
     */
    public String bg_url;
    /**
     * 背景类型
     */
    @SerializedName("bg_type")
    public int imgBgType;
    /**
     * 文字的颜色
     */
    @SerializedName("font_color")
    public String fontColor;
    /**
     * 文字的类型
     */
    @SerializedName("font_type")
    public int fontType;
    /**
     * 时间样式
     */
    @SerializedName("show_time_type")
    public int timeFormat;
    /**
     * 事件排序
     */
    @SerializedName("order_by")
    public long orderTime;
    /**
     * 文字的阴影
     */
    public String font_shadow;

    /**
     * 背景的名字
     */
    public String bg_name;
    /**
     * 背景缩略图的名字
     */
    public String bg_thumb_name;
    /**
     * 背景缩略图的地址
     */
    public String bg_thumb_url;
    /**
     * 备注
     */
    public String description;

    /**
     * Copies all twenty-two fields from item, which must be non-null because the first getter call
     * would otherwise throw NullPointerException. Three values change name on the way: the
     * category name becomes group, the font shade color becomes font_shadow and the remarks become
     * description.
     */
    public EventBean(EventItem item) {
        this.event_id = item.getId();
        this.name = item.getName();
        this.time = item.getTime();
        this.warn_type_index = item.getWarn_type_index();
        this.warn_ringtone = item.getWarn_ringtone();
        this.warn_ringtone_state = item.getWarn_ringtone_state();
        this.time_type = item.getTime_type();
        this.time_name = item.getTime_name();
        this.cate_type = item.getCate_type();
        this.group = item.getCateName();
        this.loop_type = item.getLoop_type();
        this.bg_url = item.getBg_url();
        this.imgBgType = item.getImgBgType();
        this.fontColor = item.getFontColor();
        this.fontType = item.getFontType();
        this.timeFormat = item.getTimeFormat();
        this.orderTime = item.getOrderTime();
        this.font_shadow = item.getFontShadeColor();
        this.bg_name = item.getBg_name();
        this.bg_thumb_name = item.getBg_thumb_name();
        this.bg_thumb_url = item.getBg_thumb_url();
        this.description = item.getRemarks();
    }

    public String getBg_name() {
        return bg_name;
    }

    public String getBg_thumb_name() {
        return bg_thumb_name;
    }

    public String getBg_thumb_url() {
        return bg_thumb_url;
    }

    public String getBg_url() {
        return bg_url;
    }

    public int getCate_type() {
        return cate_type;
    }

    public String getDescription() {
        return description;
    }

    public Long getEvent_id() {
        return event_id;
    }

    public String getFontColor() {
        return fontColor;
    }

    /**
     * Parses fontColor as a decimal int when StringUtil.isNumber accepts it and returns 0
     * otherwise. A stored "255" gives 255, but a value isNumber rejects also gives 0, so the
     * caller cannot tell it from a stored "0".
     */
    public int getFontColorInt() {
        if (StringUtil.isNumber(fontColor)) {
            return Integer.parseInt(fontColor);
        }

        return 0;
    }

    public int getFontType() {
        return fontType;
    }

    public String getFont_shadow() {
        return font_shadow;
    }

    /**
     * Same rule for font_shadow: the parsed int if StringUtil.isNumber accepts the string, else 0.
     */
    public int getFont_shadowInt() {
        if (StringUtil.isNumber(font_shadow)) {
            return Integer.parseInt(font_shadow);
        }

        return 0;
    }

    public String getGroup() {
        return group;
    }

    public int getImgBgType() {
        return imgBgType;
    }

    public int getLoop_type() {
        return loop_type;
    }

    public String getName() {
        return name;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getTime() {
        return time;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public String getTime_name() {
        return time_name;
    }

    public int getTime_type() {
        return time_type;
    }

    public int getWarn_ringtone() {
        return warn_ringtone;
    }

    public int getWarn_ringtone_state() {
        return warn_ringtone_state;
    }

    public int getWarn_type_index() {
        return warn_type_index;
    }

    public void setBg_name(String bg_name) {
        this.bg_name = bg_name;
    }

    public void setBg_thumb_name(String bg_thumb_name) {
        this.bg_thumb_name = bg_thumb_name;
    }

    public void setBg_thumb_url(String bg_thumb_url) {
        this.bg_thumb_url = bg_thumb_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvent_id(Long event_id) {
        this.event_id = event_id;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Stores the int as its decimal string (255 becomes "255"), the form getFontColorInt parses
     * back. A negative value keeps its minus sign and reads back only if StringUtil.isNumber
     * accepts that sign.
     */
    public void setFontColorInt(int fontColor) {
        this.fontColor = String.valueOf(fontColor);
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setFont_shadow(String font_shadow) {
        this.font_shadow = font_shadow;
    }

    /**
     * Same formatting as setFontColorInt: String.valueOf of the int, read back by
     * getFont_shadowInt.
     */
    public void setFont_shadowInt(int font_shadow) {
        this.font_shadow = String.valueOf(font_shadow);
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setImgBgType(int imgBgType) {
        this.imgBgType = imgBgType;
    }

    public void setLoop_type(int loop_type) {
        this.loop_type = loop_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTime_name(String time_name) {
        this.time_name = time_name;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setWarn_ringtone(int warn_ringtone) {
        this.warn_ringtone = warn_ringtone;
    }

    public void setWarn_ringtone_state(int warn_ringtone_state) {
        this.warn_ringtone_state = warn_ringtone_state;
    }

    public void setWarn_type_index(int warn_type_index) {
        this.warn_type_index = warn_type_index;
    }
}
