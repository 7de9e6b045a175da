/*
 * Holds one color as a string in colorResource, set by the constructor and readable or replaceable
 * through its getter and setter.
 */
package com.lb.timecountdown.bean;

/**
 * 存放颜色bean
 */
public class ComponentColorBean {

    /**
     * 颜色资源
     */
    public String colorResource;

    public ComponentColorBean(String colorResource) {
        this.colorResource = colorResource;
    }

    public String getColorResource() {
        return colorResource;
    }

    public void setColorResource(String colorResource) {
        this.colorResource = colorResource;
    }
}
