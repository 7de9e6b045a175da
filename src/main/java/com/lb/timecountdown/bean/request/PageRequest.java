/*
 * page_size keeps its snake_case name because field names are the body's keys.
 */
package com.lb.timecountdown.bean.request;

/**
 * Body of the paged lists; pages start at 1.
 */
public class PageRequest {
    public int page;
    public int page_size;

    public PageRequest(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
    }
}
