/*
 * Gson-mapped balance record; cash and specie use their own names as keys, and silverBeans has a
 * 0L Kotlin default.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CashData(
    val cash: String?,
    val specie: String?,
    @SerializedName("add_cash")
    val addCash: String?,
    @SerializedName("total_specie")
    val totalSpecie: Int,
    @SerializedName("silver_beans")
    val silverBeans: Long = 0L,
)
