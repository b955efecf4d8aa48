/*
 * Holds a VIP order result that Gson fills from the snake_case JSON keys named in each
 * @SerializedName.
 */
package com.normetra.app.live.lib_commons.model.vip

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import strings.StringScrambler

@Keep
data class VipOrderResultData(
    /**
     *vip状态，yes|no
     */
    @SerializedName("is_vip")
    var isVip: String? = StringScrambler.unscramble("no"),

    /**
     * 0未支付1支付成功
     */
    @SerializedName("pay_status")
    val payStatus: Int,

    /**
     *vip有效期
     */
    @SerializedName("vip_expire")
    val vipExpire: Long,

    /**
     *vip等级，0普通用户1vip
     */
    @SerializedName("vip_level")
    val vipLevel: Int,
) {
    /**
     * Case-sensitive match on "yes"; a null isVip gives false.
     */
    fun hasBecomeVip() = isVip == "yes"
}
