/*
 * Reports a game's status as a result code and description, plus an optional string-keyed payload.
 */
package com.normetra.lib.game.model.status

data class GameStatusParams(
    val code: Int,                              // 结果码
    val msg: String,                            // 结果描述
    val gameId: String,                         // 游戏 id
    val timestamp: Long,                        // 时间戳
    val data: Map<String, Any>?,
)
