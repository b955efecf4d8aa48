package com.normetra.app.live.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import app.util3.AppUtils

/**
 * 游戏配置信息
 *
 */
data class GameConfigInfo(
    /** 场景模式 */
    @SerializedName("scene_mode")
    var sceneMode: Int = 0,
    /** 货币图标 */
    @SerializedName("currency_icon")
    var currencyIcon: String? = AppUtils.unscramble(""),

    )
