package com.normetra.app.live.lib_commons.model

/**
 * Nullable IP location fields whose JSON keys equal the property names.
 */
data class IpAddressData(
    val city: String?,
    val country: String?,
    val ip: String?,
    val state: String?
)
