/*
 * Account pre-filled for a pay method, and whether the user must supply one.
 */
package com.normetra.app.live.lib_commons.model.pay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresetAccountModel(
    //是否必填
    @SerializedName("required")
    val isRequired: Boolean,
    //预先输入的账户
    @SerializedName("account")
    var account: String
) : Serializable
