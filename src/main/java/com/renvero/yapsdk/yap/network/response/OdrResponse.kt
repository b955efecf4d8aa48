package com.renvero.yapsdk.yap.network.response

/**
 * Base of the order responses that the order queries parse; a query sets status 1 on the parsed
 * response when the request itself reported success.
 */
open class OdrResponse {
    var status: Int? = null

    /** True when the request reported success, status 1. */
    val isSuc: Boolean
        get() = status == 1

    /** True when the service answered with a status of its own that is not success: it refused the order. */
    val isOdrError: Boolean
        get() = status != null && status != 1
}
