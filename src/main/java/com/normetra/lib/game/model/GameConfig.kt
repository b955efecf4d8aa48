/*
 * Holds game settings as a map; toString adds an unscrambled prefix.
 */
package com.normetra.lib.game.model

import app.util3.AppUtils

/**
 * 小游戏配置项
 */
data class GameConfig(
    val configMap : HashMap<String, Any?>
) {

    override fun toString() = AppUtils.unscramble("Go(i=noaCnagpceMgmiff") + configMap + ")"
}
