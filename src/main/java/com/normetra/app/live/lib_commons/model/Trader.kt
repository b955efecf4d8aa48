/*
 * Holds trader display options parsed by Gson, and can be passed through Java serialization. Every
 * property has a default, so a Trader can be built with no arguments.
 */
package com.normetra.app.live.lib_commons.model

import app.util3.AppUtils

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Trader(
    @SerializedName("show_trader")
    val showTrader: Boolean = false,
    @SerializedName("show_trader_dashboard")
    val showTraderDashboard: Boolean = false,
    @SerializedName("entrance")
    val entrance: String = AppUtils.unscramble("gems"),
    @SerializedName("window_fullscreen")
    val fullscreen: Boolean = false,
) : Serializable {
    companion object {
        /**
         * These are entrance values that callers can compare with the entrance property.
         */
        const val ENTRANCE_CASHIER = "cashier"
        const val ENTRANCE_PAY_METHODS = "pay_methods"
    }
}
