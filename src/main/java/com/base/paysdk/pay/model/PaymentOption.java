/*
 * Gson-mapped payment option with an icon, a code and an enable flag, plus a copy constructor that
 * duplicates these and the inherited name.
 */
package com.base.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

public class PaymentOption extends BaseItem implements Cloneable {
    @SerializedName("icon")
    private final String icon;
    @SerializedName("code")
    private final String code;
    @SerializedName("enable")
    private int enabled;

    /**
     * Only the value 1 counts as enabled; any other int, including a default 0 from missing JSON,
     * reads as false.
     */
    public final boolean isEnabled() {
        return this.enabled == 1;
    }

    public final String getCode() {
        return this.code;
    }

    public PaymentOption(PaymentOption other) {
        super(other.name);
        this.code = other.code;
        this.icon = other.icon;
        this.enabled = other.enabled;
    }
}
