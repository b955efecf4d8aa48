package com.normetra.lib.game.model.status

import app.util3.AppUtils

/**
 * A player left the game's seats (BaseGameDispatcher's player-leave notice), in the form of
 * PlayerJoinStateModel.
 */
data class PlayerLeaveStateModel(
    val uid: String = AppUtils.unscramble(""),
    val gameId: String = AppUtils.unscramble(""),
    val timestamp: Long = 0,
    var extData: Map<*, *>? = null
)
