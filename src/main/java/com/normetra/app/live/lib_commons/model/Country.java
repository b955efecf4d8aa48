package com.normetra.app.live.lib_commons.model;

/**
 * A country of the phone login's picker, as the country list file gives it (JsonUtil.parseList): its
 * name, its code, and its calling code (mcc), which the login puts before the phone number.
 */
public final class Country {
    private String name;
    private String code;
    private String mcc;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getMcc() {
        return mcc;
    }
}
