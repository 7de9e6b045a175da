/*
 * Describes an available app version: display string, download url, numeric version code and a
 * forced-update flag.
 */
package com.lb.timecountdown.bean;

public class LatestVersionBean {


    /**
     * Defaults to an empty string, but the constructor overwrites both version_no and url with
     * whatever it is given, null included.
     */
    public String version_no = "";
    public String url = "";
    /**
     * 是否强制更新
     */
    public int is_force_update;
    /**
     * 版本号
     */
    public int version_code;

    /**
     * Leaves is_force_update untouched, so it stays 0 until setIs_force_update is called.
     */
    public LatestVersionBean(String version_no, String url, int version_code) {
        this.version_no = version_no;
        this.url = url;
        this.version_code = version_code;
    }

    public int getIs_force_update() {
        return is_force_update;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setIs_force_update(int is_force_update) {
        this.is_force_update = is_force_update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }
}
