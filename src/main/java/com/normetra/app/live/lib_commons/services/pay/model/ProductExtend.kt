/*
 * Carries the extra product details parsed from Product.extends JSON. Every parameter has a
 * default, so Kotlin also generates a no-arg constructor and keys missing from the JSON keep these
 * defaults.
 */
package com.normetra.app.live.lib_commons.services.pay.model

import com.google.gson.annotations.SerializedName
import app.util3.AppUtils
import java.io.Serializable

data class ProductExtend(
    @SerializedName("sub_title")
    val subTitle: String = AppUtils.unscramble(""),
    @SerializedName("pay_title")
    val payTitle: String = AppUtils.unscramble(""),
    @SerializedName("origin_product_id")
    val originProductId: String = AppUtils.unscramble(""),
    @SerializedName("extra_profit")
    val extraProfit: String = AppUtils.unscramble(""),
    @SerializedName("tag")
    val tag: String = AppUtils.unscramble(""),
    @SerializedName("icon_url")
    val iconUrl: String = AppUtils.unscramble(""),
    @SerializedName("time_limit_start")
    val timeLimitStart: String = AppUtils.unscramble(""),
    @SerializedName("time_limit")
    val timeLimit: Int = 0,
    @SerializedName("vip_card_type")
    val vipCardType: String = AppUtils.unscramble(""),
    @SerializedName("instant_reward_amount")
    val instantRewardAmount: String = AppUtils.unscramble(""),
    @SerializedName("extra_reward_amount")
    val extraRewardAmount: String = AppUtils.unscramble(""),
) : Serializable
