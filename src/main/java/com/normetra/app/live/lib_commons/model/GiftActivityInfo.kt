package com.normetra.app.live.lib_commons.model

/**
 * A gift's activity, parsed from the gift's activity_info; its banner opens the deeplink.
 */
data class GiftActivityInfo(
    var deeplink: String? = null
)
