/*
 * Carries a game's request to the host, stamped at creation unless a timestamp is given.
 */
package com.normetra.lib.game.model.bridge

data class CallNativeModel (
    val gameId: String,                         // 游戏 id
    val data: Map<String, Any>?,               // 游戏向承载方传参
    val timestamp: Long = System.currentTimeMillis(), // 时间戳，毫秒
)
