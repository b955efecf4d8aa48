package com.normetra.lib.offline_resource.model

/** The state of an offline resource in the local cache. */
enum class CacheStatus {
    NONE, NO_CACHE, PENDING_CACHE, CACHED
}
