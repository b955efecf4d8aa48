package com.normetra.app.live.lib_commons.model;

/**
 * Account Blocked Table Name
 */
public final class BlockDBInfoKt {
    /**
     * Account Blocked Table Name
     */

    public static final String TABLE_BLOCK_USER = "block_user";
}
