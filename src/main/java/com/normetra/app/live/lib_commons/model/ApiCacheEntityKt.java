package com.normetra.app.live.lib_commons.model;

/**
 * Api Cache Entity Table Name
 */
public final class ApiCacheEntityKt {
    /**
     * Api Cache Entity Table Name
     */

    public static final String TABLE_API_CACHE = "api_cache";
}
