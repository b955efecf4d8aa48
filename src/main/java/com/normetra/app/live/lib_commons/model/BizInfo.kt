/*
 * Holds user profile details mapped from JSON by Gson. The computed level reports specieLevel for
 * the three anchor user types and cashLevel for all others.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagResItem
import app.util3.AppUtils

data class BizInfo(
    @SerializedName("cou")      val couIcon: String? = AppUtils.unscramble(""),
    @SerializedName("avatar_frame") val avatarFrame: BagResItem? = null,
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("specie_level") val specieLevel: Int = 0,
    @SerializedName("utype")
    val uType: String = AppUtils.unscramble(""),
    @SerializedName("in_live")
    val inLive: Boolean = false,
    @SerializedName("deeplink")
    val deeplink: String? = AppUtils.unscramble(""),
    @SerializedName("room_type")
    val roomType: Int = -1
) {
    /**
     * Example: uType "l_anchor" with specieLevel 7 and cashLevel 3 gives 7, and uType "user" gives
     * 3.
     */
    val level
        get() = if (isAnchor) {
            specieLevel
        } else {
            cashLevel
        }

    /**
     * The match is exact and case-sensitive, so "T_anchor" does not count as an anchor.
     */
    val isAnchor
        get() = uType == "t_anchor"
                || uType == "c_anchor"
                || uType == "l_anchor"
}
