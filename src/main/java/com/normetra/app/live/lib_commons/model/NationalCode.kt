/*
 * Holds a country list and utime, defaulting to empty and zero for Gson.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class NationalCode(
    @SerializedName("countries")
    var countries: List<Country> = listOf(),
    @SerializedName("utime")
    var utime: Int = 0
)
