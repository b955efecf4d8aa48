package com.normetra.lib.game.model.status

import app.util3.AppUtils

/**
 * 队长状态发生变更的通知
 */
data class PlayerCaptainStateModel(
    val curCaptainUID:String   = AppUtils.unscramble(""),//当前的队长的uid
    val gameId: String         = AppUtils.unscramble(""),
    val timestamp: Long        = 0 ,
    var extData: Map<*,*>? = null
)
