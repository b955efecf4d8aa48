/*
 * Holds one gift entry that Gson reads from icon_url, cnt and level, plus a coins total set
 * locally, and formats the coin and count values for display; the companion builds sample lists.
 */
package com.normetra.app.live.lib_commons.model.user

import com.google.gson.annotations.SerializedName
import kotlin.random.Random
import app.storage.UiUtils
import app.util.LongFormatter
import app.util3.AppUtils

data class UserGiftItem(
    @SerializedName("icon_url")
    val giftIcon: String? = null,

    // 礼物个数
    @SerializedName("cnt")
    val count: Int = 0,

    // 礼物价值(不是具体的),
    @SerializedName("level")
    val level: Int = 0,

    // 钻石数量
    var coins: Long = 0,
) {
    fun getCoin(): String {
        return UiUtils.formatLargeNumber(coins)
    }

    fun getGiftCount(): String {
        // Widens count to Long for LongFormatter and prefixes the multiplication sign.
        return "×" + LongFormatter.format(count.toLong())
    }


    companion object {

        // 生成指定数量的测试礼物数据
        fun addTest(listSize: Int): MutableList<UserGiftItem> {
            val list = mutableListOf<UserGiftItem>()
            // The range excludes listSize, so exactly listSize items are added; zero or a negative
            // size returns an empty list.
            for (i in 0..<listSize) {
                // Each sample gets a random count from 2 to 998 (the upper bound is exclusive),
                // level 5, and coins left at 0.
                list.add(
                    UserGiftItem(
                        AppUtils.unscramble("h/-iiii699g696:fu/g91p14teiht0.98/hi10=7sv/52pl8?9.28qf0en.t/rtu814"),
                        Random.nextInt(2, 999),
                        5,
                    )
                )
            }
            return list
        }
    }
}
