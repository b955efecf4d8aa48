/*
 * Holds the stream and media addresses of one item and picks which to play; being Serializable, it
 * can be passed through Java serialization.
 */
package com.normetra.app.live.lib_commons.model.live

import strings.StringScrambler
import java.io.Serializable

/**
 * 拉流链接实体
 */
data class LivePlayUrlEntity(
    val flv: String? = StringScrambler.unscramble(""), // flv直播流拉流地址
    val hls: String? = StringScrambler.unscramble(""), // hls直播流拉流地址
    val rtmp: String? = StringScrambler.unscramble(""),// rtmp直播流拉流地址
    val mp4: String? = StringScrambler.unscramble(""),   // mp4视频拉流地址
    val jpg: String? = StringScrambler.unscramble("")// 视频封面图地址
) : Serializable {
    /**
     * 获取直播流拉流地址
     */
    fun getLiveUrl(): String? {
        // With the shared error counter at 0 this returns rtmp, and at 1 or more it returns flv,
        // even when the chosen field is null.
        return if (PlayConstant.countSourceError >= 1) flv else rtmp
    }

    /**
     * 获取视频地址
     */
    fun getVideoUrl(): String? {
        // An empty hls string counts as missing, so mp4 is returned then, which may itself be
        // null.
        if (!hls.isNullOrEmpty()) {
            return hls
        }
        return mp4
    }

    /**
     * 获取hls地址
     */
    fun getHlsUrl(): String? {
        return hls
    }

    /**
     * 获取mp4封面图地址
     */
    fun getMp4CoverImgUrl(): String? {
        return jpg
    }

    /**
     * 获取mp4地址
     */
    fun getMp4Url(): String? {
        return mp4
    }
}
