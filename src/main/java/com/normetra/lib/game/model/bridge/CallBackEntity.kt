/*
 * Holds the result a game reports back after a call, with an optional payload map.
 */
package com.normetra.lib.game.model.bridge

data class CallBackEntity (
    val code: Int,                              // 游戏调用回调结果：1 成功，其它失败
    val msg: String,                            // 游戏调用回调结果描述
    val gameId: String,                         // 游戏 id
    val timestamp: Long,                        // 时间戳
    val data: Map<String, Any>?,
) {
    /**
     * Computed on every read from code, so it never drifts from it.
     */
    val isSuccess: Boolean
        get() = code == 1
}
