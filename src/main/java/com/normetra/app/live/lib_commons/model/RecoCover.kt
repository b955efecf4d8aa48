package com.normetra.app.live.lib_commons.model

/**
 * A recommended user's cover image: the full url and a lower-quality urlLow, which the offline
 * resource worker downloads ahead of the user's page.
 */
data class RecoCover(val url: String? = null, val urlLow: String? = null)
