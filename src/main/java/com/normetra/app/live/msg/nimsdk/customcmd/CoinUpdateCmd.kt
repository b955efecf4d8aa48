/*
 * Carries a single coins_type string under its Gson name, as a NotificationCmd.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

data class CoinUpdateCmd(
    @SerializedName("coins_type")
    val coinsType: String
) : NotificationCmd()
