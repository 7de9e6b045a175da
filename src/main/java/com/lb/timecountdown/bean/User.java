/*
 * Pairs a UserInfor with a type code. The static constants give the codes: 0 for no user, 1 for a
 * real user and 2 for a cached user.
 */
package com.lb.timecountdown.bean;

public class User{

    public static int TEMPORARY_USER_INFOR = 2;
    public static int USER_INFOR =1;
    public static int USER_NULL = 0;

    /**
     * 用户信息类型
     * 1.真实用户
     * 2.缓存用户
     */
    public int type;
    /**
     * May be null; the constructor stores whatever it is passed.
     */
    public UserInfor userInfor;

    public User(int type, UserInfor userInfor) {
        this.type = type;
        this.userInfor = userInfor;
    }

    public int getType() {
        return type;
    }

    public UserInfor getUserInfor() {
        return userInfor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfor(UserInfor userInfor) {
        this.userInfor = userInfor;
    }
}
