/*
 * Callback that copies a non-empty photo wall config into the host and refreshes its popup views.
 * A null or empty config leaves the existing configs unchanged.
 */
package app.dranotix

import com.normetra.app.live.lib_commons.model.UserConfigData

class PhotoWallConfigUpdater(
    private val host: PhotoWallFilter
) : (UserConfigData) -> Unit {
    override fun invoke(data: UserConfigData) {
        val wallConfig = data.photoWallConfig
        if (!wallConfig.isNullOrEmpty()) {
            host.configs = wallConfig
            host.updatePopupViews()
        }
    }
}
