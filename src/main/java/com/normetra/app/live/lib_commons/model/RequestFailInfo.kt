package com.normetra.app.live.lib_commons.model

/** A list request that failed: whether it was a refresh (not a load of more), and the error text. */
data class RequestFailInfo(val isRefresh: Boolean, val errorMsg: String?)
