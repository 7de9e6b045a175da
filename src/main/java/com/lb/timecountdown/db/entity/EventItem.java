/*
 * Holds one countdown event as a plain object that serves both as the stored row and as the JSON
 * body: each field maps to a column and, through its SerializedName or its own name, to a JSON
 * key. Three constructors build it from every column, from the add-event form with fresh
 * timestamps, or as a copy of another item. Colours are kept as text and have int helpers.
 * isDefaultImg decides from the background type which picture fields count, and equals compares
 * every field.
 */
package com.lb.timecountdown.db.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One countdown event, stored in EVENT_ITEM (column order of EventItemDao) and sent as JSON with
 * the keys of EventBean.
 */
public class EventItem {

    /**
     * Boxed so it can be null; equals and hashCode both use it.
     */
    @SerializedName("event_id")
    public Long id;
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
    public int time_type; // 1 公历 2 农历
    @SerializedName("time_out")
    public String time_name;
    /**
     * Without SerializedName, Gson uses the field name itself as the key, as it does for the bg
     * fields and the bookkeeping fields below.
     */
    public int cate_type;
    @SerializedName("group")
    public String cateName;
    @SerializedName("event_type")
    public int loop_type; // 1 不重复 2 天 3 周 4 月 5 年
    public String bg_url;
    public String bg_thumb_url;
    public String bg_name;
    public String bg_thumb_name;
    @SerializedName("bg_type")
    public int imgBgType; // 1 动画 2 资源图 3 本地图片 4 视频 5 网络图片
    /**
     * Decimal text of an int colour, read back through getFontColorInt.
     */
    @SerializedName("font_color")
    public String fontColor;
    @SerializedName("font_shadow")
    public String fontShadeColor;
    @SerializedName("description")
    public String remarks;
    @SerializedName("font_type")
    public int fontType;
    @SerializedName("show_time_type")
    public int timeFormat;
    /**
     * Sent as order_by; EventDao sorts events ascending by this value.
     */
    @SerializedName("order_by")
    public long orderTime;
    /**
     * Set from System.currentTimeMillis for new events; EventDao.updateUpTimeEventItem refreshes
     * updateTime.
     */
    public long createTime;
    public long updateTime;
    public int is_delete; // 0 未删除 1 已删除
    public int operate; // 1 离线新建, 上传时不带id
    public boolean sync_operate; // true 待同步

    public EventItem() {
    }

    /**
     * Sets every field, bookkeeping ones included, exactly as given, with no defaults or
     * timestamps filled in.
     */
    public EventItem(Long id, String name, long time, int warn_type_index, int warn_ringtone, int warn_ringtone_state, int time_type, String time_name, int cate_type, String cateName, int loop_type, String bg_url, String bg_thumb_url, String bg_name, String bg_thumb_name, int imgBgType, String fontColor, String fontShadeColor, String remarks, int fontType, int timeFormat, long orderTime, long createTime, long updateTime, int is_delete, int operate, boolean sync_operate) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.warn_type_index = warn_type_index;
        this.warn_ringtone = warn_ringtone;
        this.warn_ringtone_state = warn_ringtone_state;
        this.time_type = time_type;
        this.time_name = time_name;
        this.cate_type = cate_type;
        this.cateName = cateName;
        this.loop_type = loop_type;
        this.bg_url = bg_url;
        this.bg_thumb_url = bg_thumb_url;
        this.bg_name = bg_name;
        this.bg_thumb_name = bg_thumb_name;
        this.imgBgType = imgBgType;
        this.fontColor = fontColor;
        this.fontShadeColor = fontShadeColor;
        this.remarks = remarks;
        this.fontType = fontType;
        this.timeFormat = timeFormat;
        this.orderTime = orderTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.is_delete = is_delete;
        this.operate = operate;
        this.sync_operate = sync_operate;
    }

    /**
     * A new event; created, updated and order times are now.
     */
    public EventItem(String name, long time, int warn_type_index, int warn_ringtone, int warn_ringtone_state,
            int time_type, String time_name, String cateName, int cate_type, int loop_type, String bg_url,
            int fontColor, int fontType, int timeFormat, int imgBgType) {
        // Fields not taken here keep Java defaults: id, bg_thumb_url, both names, the shadow
        // colour and remarks are null, and is_delete, operate and sync_operate are 0 or false.
        this.name = name;
        this.time = time;
        this.warn_type_index = warn_type_index;
        this.warn_ringtone = warn_ringtone;
        this.warn_ringtone_state = warn_ringtone_state;
        this.time_type = time_type;
        this.time_name = time_name;
        this.cateName = cateName;
        this.cate_type = cate_type;
        this.loop_type = loop_type;
        this.bg_url = bg_url;
        // The form's int colour is stored as decimal text, so -1 becomes "-1" and parses back
        // through getFontColorInt.
        this.fontColor = String.valueOf(fontColor);
        this.fontType = fontType;
        this.timeFormat = timeFormat;
        this.imgBgType = imgBgType;
        // One reading feeds all three times, so they match exactly; because EventDao sorts
        // ascending by orderTime, a new event lists after events with an older orderTime.
        this.createTime = System.currentTimeMillis();
        this.updateTime = createTime;
        this.orderTime = createTime;
    }

    public EventItem(EventItem old) {
        // Copies field by field. The strings are shared but immutable, so changing the copy never
        // alters the original, and equals holds between the two until one of them changes.
        this.id = old.id;
        this.name = old.name;
        this.time = old.time;
        this.warn_type_index = old.warn_type_index;
        this.warn_ringtone = old.warn_ringtone;
        this.warn_ringtone_state = old.warn_ringtone_state;
        this.time_type = old.time_type;
        this.time_name = old.time_name;
        this.cate_type = old.cate_type;
        this.cateName = old.cateName;
        this.loop_type = old.loop_type;
        this.bg_url = old.bg_url;
        this.bg_thumb_url = old.bg_thumb_url;
        this.bg_name = old.bg_name;
        this.bg_thumb_name = old.bg_thumb_name;
        this.imgBgType = old.imgBgType;
        this.fontColor = old.fontColor;
        this.fontShadeColor = old.fontShadeColor;
        this.remarks = old.remarks;
        this.fontType = old.fontType;
        this.timeFormat = old.timeFormat;
        this.orderTime = old.orderTime;
        this.createTime = old.createTime;
        this.updateTime = old.updateTime;
        this.is_delete = old.is_delete;
        this.operate = old.operate;
        this.sync_operate = old.sync_operate;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getWarn_type_index() {
        return warn_type_index;
    }

    public void setWarn_type_index(int warn_type_index) {
        this.warn_type_index = warn_type_index;
    }

    public int getWarn_ringtone() {
        return warn_ringtone;
    }

    public void setWarn_ringtone(int warn_ringtone) {
        this.warn_ringtone = warn_ringtone;
    }

    public int getWarn_ringtone_state() {
        return warn_ringtone_state;
    }

    public void setWarn_ringtone_state(int warn_ringtone_state) {
        this.warn_ringtone_state = warn_ringtone_state;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public String getTime_name() {
        return time_name;
    }

    public void setTime_name(String time_name) {
        this.time_name = time_name;
    }

    public int getCate_type() {
        return cate_type;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getLoop_type() {
        return loop_type;
    }

    public void setLoop_type(int loop_type) {
        this.loop_type = loop_type;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getBg_thumb_url() {
        return bg_thumb_url;
    }

    public void setBg_thumb_url(String bg_thumb_url) {
        this.bg_thumb_url = bg_thumb_url;
    }

    public String getBg_name() {
        return bg_name;
    }

    public void setBg_name(String bg_name) {
        this.bg_name = bg_name;
    }

    public String getBg_thumb_name() {
        return bg_thumb_name;
    }

    public void setBg_thumb_name(String bg_thumb_name) {
        this.bg_thumb_name = bg_thumb_name;
    }

    public int getImgBgType() {
        return imgBgType;
    }

    public void setImgBgType(int imgBgType) {
        this.imgBgType = imgBgType;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontShadeColor() {
        return fontShadeColor;
    }

    public void setFontShadeColor(String fontShadeColor) {
        this.fontShadeColor = fontShadeColor;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public long getOrderTime() {
        return orderTime;
    }

    /**
     * Changing it moves the event in every EventDao list, since those lists sort ascending by it.
     */
    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getIs_delete() {
        return is_delete;
    }

    /**
     * EventDao reads hide rows where this is 1, but getBySync_operate still returns them.
     */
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

    /**
     * EventDao.updateEventItemTx sets this to true before saving, and getBySync_operate selects
     * rows where it is true.
     */
    public void setSync_operate(boolean sync_operate) {
        this.sync_operate = sync_operate;
    }

    /**
     * Colours are kept as decimal text (negative for opaque ARGB); text that is not a number gives 0.
     */
    public int getFontColorInt() {
        return parseColor(fontColor);
    }

    public void setFontColorInt(int fontColor) {
        // Stores the decimal text that getFontColorInt reads back, so calling set and then get
        // returns the same int.
        this.fontColor = String.valueOf(fontColor);
    }

    public int getFontShadeColorInt() {
        // Parses the same way as the font colour; an unset shadow (null) gives 0.
        return parseColor(fontShadeColor);
    }

    public void setFontShadeColorInt(int fontShadeColor) {
        this.fontShadeColor = String.valueOf(fontShadeColor);
    }

    public static int parseColor(String color) {
        try {
            // Trims first, so " 12 " gives 12; null, "abc" or text beyond int range give 0, the
            // same as a stored "0".
            return color == null ? 0 : Integer.parseInt(color.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True when no picture background applies: an unknown type, or a type whose picture is not set.
     */
    public boolean isDefaultImg() {
        // Each known type checks its own picture fields. Example: type 5 with bg_url empty but
        // bg_thumb_url set returns false, while type 2 with only bg_thumb_url set returns true.
        switch (imgBgType) {
            case 1:
            case 3:
                // Both name fields must be empty; either one being set counts as a picture.
                return isEmpty(bg_thumb_name) && isEmpty(bg_name);
            case 2:
                return isEmpty(bg_url);
            case 4:
            case 5:
                return isEmpty(bg_url) && isEmpty(bg_thumb_url);
            default:
                // Type 0, which an item from the no-arg constructor has, lands here.
                return true;
        }
    }

    private static boolean isEmpty(String s) {
        // Null and "" count as empty; whitespace does not.
        return s == null || s.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof EventItem)) return false;
        EventItem that = (EventItem) o;
        // Compares every field, sync flag and timestamps included, so an item whose updateTime or
        // sync_operate changed is unequal to a copy taken earlier.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && time == that.time &&
                warn_type_index == that.warn_type_index && warn_ringtone == that.warn_ringtone &&
                warn_ringtone_state == that.warn_ringtone_state && time_type == that.time_type &&
                Objects.equals(time_name, that.time_name) && cate_type == that.cate_type &&
                Objects.equals(cateName, that.cateName) && loop_type == that.loop_type &&
                Objects.equals(bg_url, that.bg_url) && Objects.equals(bg_thumb_url, that.bg_thumb_url) &&
                Objects.equals(bg_name, that.bg_name) && Objects.equals(bg_thumb_name, that.bg_thumb_name) &&
                imgBgType == that.imgBgType && Objects.equals(fontColor, that.fontColor) &&
                Objects.equals(fontShadeColor, that.fontShadeColor) &&
                Objects.equals(remarks, that.remarks) && fontType == that.fontType &&
                timeFormat == that.timeFormat && orderTime == that.orderTime &&
                createTime == that.createTime && updateTime == that.updateTime &&
                is_delete == that.is_delete && operate == that.operate && sync_operate == that.sync_operate;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, so equal items always hash alike;
        // items that differ only in other fields share a hash but stay unequal.
        return Objects.hash(id, name, time);
    }
}
