/*
 * Field names are the body's keys, so renaming one changes the request; the birthday goes as three
 * separate strings and sex as an int.
 */
package com.lb.timecountdown.bean.request;

/**
 * Body of edit_user_info, with the keys of UserInfor.
 */
public class EditUserRequest {
    public String nickname;
    public int sex;
    public String birthday_year;
    public String birthday_month;
    public String birthday_day;

    public EditUserRequest(String nickname, int sex, String birthday_year, String birthday_month, String birthday_day) {
        this.nickname = nickname;
        this.sex = sex;
        this.birthday_year = birthday_year;
        this.birthday_month = birthday_month;
        this.birthday_day = birthday_day;
    }
}
