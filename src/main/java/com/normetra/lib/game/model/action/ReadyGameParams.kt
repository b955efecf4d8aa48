/*
 * Single mutable ready flag, default false; toString appends it after an unscrambled prefix.
 */
package com.normetra.lib.game.model.action

import app.util3.AppUtils

/**
 * 准备游戏参数
 */
data class ReadyGameParams (
    var isReady: Boolean = false,
) {

    override fun toString() = StringBuilder().append(AppUtils.unscramble("RGa(aaesdyaeaiemdRrPs=my")).append(isReady).append(')').toString()

}
