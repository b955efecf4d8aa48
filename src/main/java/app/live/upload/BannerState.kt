/*
 * Holds an optional banner list and title, both null by default.
 */
package app.live.upload

import com.normetra.app.live.lib_commons.model.CmsBannerInfo

data class BannerState(
    val banners: List<CmsBannerInfo>? = null,
    val title: String? = null
)
