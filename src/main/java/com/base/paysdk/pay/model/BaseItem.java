/*
 * Gson-mapped base model that carries a name, which subclasses pass up through the one-argument
 * constructor.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class BaseItem {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_VALUE = 2;
    @SerializedName("name")
    protected String name;

    public BaseItem() {
    }

    public BaseItem(String name) {
        this.name = name;
    }
}
