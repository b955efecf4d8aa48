/*
 * Gson-mapped account summary where each field has a zero or null default, with two derived
 * properties: isAnchor tests utype, and level uses it.
 */
package com.normetra.app.live.lib_commons.model

import text.StringScrambler

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagPropertyItem

data class CheckUsedAccountResponse(
    @SerializedName("coins") val coins: Int = 0,
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("specie_level") val specieLevel: Int = 0,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatarUrl: String? = null,
    @SerializedName("beans") val beans: Int = 0,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("utype") val utype: String? = null,
    @SerializedName("package_items") val packageItems: List<BagPropertyItem>? = null
) {
    /**
     * Anchors get specieLevel, everyone else cashLevel; with specieLevel 5 and cashLevel 2, the
     * result is 5 only when isAnchor is true.
     */
    val level: Int
        get() = if (isAnchor) specieLevel else cashLevel

    /**
     * True when utype matches any of three scrambled values; a null utype gives false, because a
     * null receiver only equals null.
     */
    val isAnchor: Boolean
        get() = utype.equals(StringScrambler.unscramble("thnacr_o")) ||
            utype.equals(StringScrambler.unscramble("chnacr_o")) ||
            utype.equals(StringScrambler.unscramble("lhnacr_o"))
}
