/*
 * Holds one guide setting, a stay-in-room time in seconds that defaults to 0.
 */
package com.normetra.app.live.lib_commons.model

data class GameGuideConfig(
    val stayRoomSec: Int = 0
)
