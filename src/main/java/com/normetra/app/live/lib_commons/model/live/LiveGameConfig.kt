/*
 * Carries the settings for a live game session, mapped by Gson to snake_case JSON keys. Every
 * property is a var, so callers can fill in or change values after construction or parsing; the
 * class holds no logic of its own.
 */
package com.normetra.app.live.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import strings.StringScrambler

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; most
 * string fields start from a StringScrambler.unscramble result, while uid and lang start as null.
 */
data class LiveGameConfig(
    @SerializedName("code") var code: String? = StringScrambler.unscramble(""),
    @SerializedName("user_id") var userId: String? = StringScrambler.unscramble(""),//用户ID
    @SerializedName("game_mode") var gameMode: String? = StringScrambler.unscramble(""),//游戏模式
    @SerializedName("app_channel") var appChannel: String? = StringScrambler.unscramble(""),//app_channel
    @SerializedName("app_id") var appId: Long = 0L,//应用Id
    @SerializedName("room_id") var roomId: String? = StringScrambler.unscramble(""),//房间号
    @SerializedName("language") var language: String? = StringScrambler.unscramble(""),//语言
    @SerializedName("game_config") var gameConfig: GameConfigInfo? = null,
    @SerializedName("gsp") var gsp: Int = 0,
    @SerializedName("safe_height") var safeHeight: Int = 0,

    @SerializedName("uid") var uid: String? = null,
    @SerializedName("token") var token: String? = StringScrambler.unscramble(""),

    //lx游戏参数
    @SerializedName("lx_game_id") var lxGameId: Int = 0,
    @SerializedName("lx_app_id") var lxAppId: String? = StringScrambler.unscramble(""),
    @SerializedName("lx_app_key") var lxAppKey: String? = StringScrambler.unscramble(""),
    @SerializedName("lang") var lang: String? = null,

    )
