/*
 * Carries a category id, its name under the Gson key cate_name, and a sort value.
 */
package com.lb.timecountdown.bean;

import com.google.gson.annotations.SerializedName;

public class LabelBean {

    public Long cate_id;
    @SerializedName("cate_name")
    public String name;
    /**
     * 接口的排序
     */
    public long order_by;
}
