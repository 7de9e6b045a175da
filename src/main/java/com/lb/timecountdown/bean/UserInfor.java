/*
 * Plain holder for a user's profile and session data: identity (id, user_no, name, nickname),
 * avatar, a birthday split into separate year, month and day strings, sex, login token and time,
 * creation time, VIP level with start and end, and a payment page url. Every field has a direct
 * getter and setter with no validation or conversion.
 */
package com.lb.timecountdown.bean;

public class UserInfor {

    public String avatar;
    /**
     * The birthday is three separate strings rather than one date, so any assembling, padding or
     * range checking of day, month and year is left to callers.
     */
    public String birthday_day;
    public String birthday_month;
    public String birthday_year;
    public String created_at;
    /**
     * Kept exactly as given; nothing here checks that it is a well-formed url.
     */
    public String h5_pay_url;
    /**
     * Primitive int, so an unset id reads as 0, while every String field reads as null until set.
     */
    public int id;
    public String login_time;
    public String name;
    public String nickname;
    /**
     * Stored as a bare int code with no mapping defined in this class.
     */
    public int sex;
    /**
     * Returned unchanged by getToken and replaced wholesale by setToken; nothing here clears or
     * expires it.
     */
    public String token;
    public String user_no;
    /**
     * VIP start and end are strings, so comparing them as times needs parsing by the caller.
     */
    public String vip_end;
    /**
     * Defaults to 0 when never set, like the other int fields.
     */
    public int vip_level;
    public String vip_start;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday_day() {
        return birthday_day;
    }

    public String getBirthday_month() {
        return birthday_month;
    }

    public String getBirthday_year() {
        return birthday_year;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getH5_pay_url() {
        return h5_pay_url;
    }

    public int getId() {
        return id;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUser_no() {
        return user_no;
    }

    public String getVip_end() {
        return vip_end;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getVip_start() {
        return vip_start;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday_day(String birthday_day) {
        this.birthday_day = birthday_day;
    }

    public void setBirthday_month(String birthday_month) {
        this.birthday_month = birthday_month;
    }

    public void setBirthday_year(String birthday_year) {
        this.birthday_year = birthday_year;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setH5_pay_url(String h5_pay_url) {
        this.h5_pay_url = h5_pay_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }
}
