/*
 * Generic holder for one page of a paged list: the items of type T plus the current page, last
 * page, page size and total count, each with a plain getter and setter.
 */
package com.lb.timecountdown.bean;

import java.util.List;

public class BaseListBean<T> {

    public int current_page;
    public int lase_page;
    /**
     * Null until set; getList hands back this same list reference rather than a new one.
     */
    public List<T> list;
    public int page_size;
    public int total;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLase_page() {
        return lase_page;
    }

    public List<T> getList() {
        return list;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLase_page(int lase_page) {
        this.lase_page = lase_page;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
