package com.normetra.app.live.lib_commons.model;

/**
 * Account Table Name
 */
public final class AccountInfoKt {
    /**
     * Account Table Name
     */

    public static final String TABLE_ACCOUNT_INFO = "account_info";
}
