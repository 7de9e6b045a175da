/*
 * Describes one background that is either a local resource id (type 1) or a network image given by
 * url and file name (type 2). The int constructor keeps the default type 1, while the two-string
 * constructor switches to type 2. equals compares type first and then only the fields that matter
 * for that type.
 */
package com.lb.timecountdown.bean;

import lib.common.app.util.StringUtil;

/**
 * 存放背景bean，包括本地资源和网络图片
 */
public class BgBean {

    /**
     * 背景对象的类型
     * 1：本地
     * 2：网落
     */
    public int type = 1;
    public String url;
    public String file_name;
    public int res;

    public BgBean(int res) {
        this.res = res;
    }

    public BgBean(String url, String file_name) {
        this.type = 2;
        this.url = url;
        this.file_name = file_name;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-BgBean argument falls through to false, as does any type other than 1 or
        // 2, even when both objects share it.
        if (obj instanceof BgBean) {
            if (type != ((BgBean) obj).getType()) {
                return false;
            } else if (type == 1 && res == ((BgBean) obj).getRes()) {
                return true;
            } else if (type == 2 && StringUtil.isEqual(url, ((BgBean) obj).getUrl()) && StringUtil.isEqual(file_name, ((BgBean) obj).getFile_name())) {
                return true;
            }
        }

        return false;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getRes() {
        return res;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
