package com.normetra.lib.game.model.status

import app.util3.AppUtils

/**
 * 通用的玩家加入房间（指麦序，队伍状态发生变化）
 */
data class PlayerJoinStateModel(
    val uid:String      = AppUtils.unscramble(""),
    val gameId: String  = AppUtils.unscramble(""),
    val seatIndex: Int? = 0,
    val teamId: Int?    = 0,
    val timestamp: Long = 0 ,
    var extData: Map<*,*>? = null
)
