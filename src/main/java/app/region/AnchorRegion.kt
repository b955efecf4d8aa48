package app.region

import app.config3.DefaultConfig

/**
 * Whether the exotic-anchor region rules apply on this install (PrivateCallFragment checks an
 * anchor's or the user's exotic flag only then). Off unless the local config store sets it.
 */
object AnchorRegion {
    @JvmStatic
    fun isExoticEnabled(): Boolean = DefaultConfig.store.getBool("exotic_region_enabled", false)
}
