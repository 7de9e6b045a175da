/*
 * Holds a phone number for a code request, with type fixed at 2.
 */
package com.lb.timecountdown.bean.request;

public class SendCodeRequest {

    public String phone_num;
    public int type = 2; // 验证码类型

    public SendCodeRequest(String phone_num) {
        this.phone_num = phone_num;
    }
}
