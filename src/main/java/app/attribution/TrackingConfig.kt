package app.attribution

import app.identity2.ConfigProvider2 as RequestTrackingConfig

/** The attribution tracker's settings, read from the request config (app.identity2.ConfigProvider2). */
interface TrackingConfig {
    val isEnabled: Boolean
    val isDebug: Boolean
    val environmentName: String
    val isTrackingAllowed: Boolean
    val isLogging: Boolean
    val isOfflineMode: Boolean
    val isSandbox: Boolean
    val isFirstLaunch: Boolean
    val appSecret: String
    val appToken: String
    val baseUrl: String

    /** The app's one TrackingConfig, which AttributionManager reads. */
    object ConfigProvider2 {
        @JvmStatic
        val instance: TrackingConfig by lazy { RequestTrackingConfig() }
    }
}
