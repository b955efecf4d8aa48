/*
 * Abstract base for database rows that share a single account uid string, read and replaced
 * through final accessors.
 */
package com.normetra.app.live.lib_commons.model;

import app.util3.AppUtils;

public abstract class AccountDBInfo {
    /**
     * account uid
     */
    private String uid = AppUtils.decode("");

    /**
     * account uid
     */
    public final String getUid() {
        return this.uid;
    }

    /**
     * account uid
     */
    public final void setUid(String uid) {
        this.uid = uid;
    }
}
