package config

import com.normetra.app.live.lib_commons.model.UserConfigData

/**
 * The bus event that ConfigLoader posts once the user configuration for a scene has loaded: the
 * configuration and the scene that asked for it. failed marks an update that brought none, which
 * subscribers (FollowGirlFragment's pay lock) leave unapplied.
 */
class BannerHost(
    val config: UserConfigData,
    val scene: String?,
    val failed: Boolean = false,
)
