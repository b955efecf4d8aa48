package com.normetra.lib.game.model.status

import app.util3.AppUtils

/**
 * A player's ready state changed (BaseGameDispatcher's player-ready notice), in the form of
 * PlayerJoinStateModel.
 */
data class PlayerReadyStateModel(
    val uid: String = AppUtils.unscramble(""),
    val gameId: String = AppUtils.unscramble(""),
    val isReady: Boolean = false,
    val timestamp: Long = 0,
    var extData: Map<*, *>? = null
)
