package com.normetra.app.live.lib_commons.model

/**
 * One page of a refreshable list: the items, whether another page follows, whether the page came
 * from a pull-to-refresh (the loaders reset it once applied) and whether the load succeeded.
 */
class RefreshInfo<T>(
    val list: List<T>?,
    val hasMore: Boolean,
    var isRefreshing: Boolean,
    val isSuccess: Boolean = true,
)
