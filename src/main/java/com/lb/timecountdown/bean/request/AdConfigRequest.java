/*
 * Public fields for an ad-config request, preset to version 6 "1.2.5", empty channel and type 1.
 */
package com.lb.timecountdown.bean.request;

public class AdConfigRequest {
    public int version_code = 6; //当前版本号
    public String version_no = "1.2.5"; //版本名称
    public String channel=""; //所属渠道
    public int type = 1; //广告类型
}
