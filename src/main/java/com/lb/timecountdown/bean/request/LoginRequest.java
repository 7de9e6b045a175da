/*
 * Login request whose constructor picks the type: two strings give type 2 with name and code, one
 * string gives type 3 with third_code.
 */
package com.lb.timecountdown.bean.request;

public class LoginRequest {
    public String name;
    public String code;
    public String third_code;
    public int type;//登录类型
    public int user_type = 1;


    /**
     * 手机登录
     */
    public LoginRequest(String name, String code) {
        this.type = 2;
        this.name = name;
        this.code = code;
    }


    /**
     * 第三方登录
     */
    public LoginRequest(String third_code) {
        this.type = 3;
        this.third_code = third_code;
    }
}
