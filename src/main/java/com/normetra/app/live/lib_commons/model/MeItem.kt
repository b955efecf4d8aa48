/*
 * Bundles resource ids, red flags, optional subtitle styling and a private untyped payload.
 */
package com.normetra.app.live.lib_commons.model

data class MeItem(
    val picResId: Int,
    val titleResId: Int,
    var isShowRed: Boolean = false,
    var isTextRed: Boolean = false,
    var subTitleRes: String? = "",
    var subTitleColor: Int? = null,
    var subIconResId: Int? = null,
    var subLottieResId: Int? = null,
    private val customData: Any? = null
) {
    /**
     * With T erased, a wrong type fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCustomData(): T? = customData as? T
}
