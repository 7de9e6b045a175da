/*
 * Carries a device token and its source for a device request; the constructor sets both, while
 * device_type stays 1 because no constructor argument or setter changes it.
 */
package com.lb.timecountdown.bean.request;

public class DeviceRequest {
    public String device_token; // 设备token
    public int device_type = 1;//设备类别
    public String device_from; // 设备来源

    public DeviceRequest(String device_token, String device_from){
        this.device_token = device_token;
        this.device_from = device_from;
    }

    public String getDevice_from() {
        return device_from;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_from(String device_from) {
        this.device_from = device_from;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
