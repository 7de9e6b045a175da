/*
 * Generic wrapper, so any batch of items is sent under the single key list.
 */
package com.lb.timecountdown.bean.request;

import java.util.List;

/**
 * Body of the batch uploads: {"list": [...]}.
 */
public class BaseListRequest<T> {
    public List<T> list;

    public BaseListRequest(List<T> list) {
        this.list = list;
    }
}
