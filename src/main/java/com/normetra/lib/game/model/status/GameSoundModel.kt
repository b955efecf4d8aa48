package com.normetra.lib.game.model.status

/**
 * 游戏需要播放声音时通知承载方的数据
 */
data class GameSoundModel(
    /**
     * 音效资源地址
     */
    val soundUrl: String,
    /**
     * 本地存放路径
     */
    val filePath: String?,
    /**
     * 播放次数
     */
    val times : Int,

    var extData: Map<*,*>? = null

)
