/*
 * One payment option; CoinProductsData.payMethod joins each method's name, type and value, and
 * presetAccountModel optionally carries a pre-filled account.
 */
package com.normetra.app.live.lib_commons.model.pay

import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayMethod(
    val name: String = AppUtils.unscramble(""),
    val value: String = AppUtils.unscramble(""),
    val type: String = AppUtils.unscramble(""),
    val desc: String = AppUtils.unscramble(""),

    val icon: String = AppUtils.unscramble(""),
    @SerializedName("preset_account")
    var presetAccountModel: PresetAccountModel? = null
) : Serializable
