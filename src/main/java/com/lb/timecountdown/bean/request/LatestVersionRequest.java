/*
 * Version-check request fields, preset to version 6 "1.2.5", empty channel and device type 1.
 */
package com.lb.timecountdown.bean.request;

public class LatestVersionRequest {
    public int version_code = 6; //当前版本号
    public String version_no = "1.2.5"; //版本名称
    public String channel=""; //所属渠道
    public int device_type = 1 ; //设备类型
}
