/*
 * Gson model of a rank end time and its zone label.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

import com.normetra.app.live.R

import app.util3.AppResources

data class RankUpdateDateConfig(
    @SerializedName("end_time") val time: String? = null,
    @SerializedName("end_time_utc") val timeZone: String? = null,
){
    /**
     * Passes "time (zone)" into the nvm string, so "10:00" and "UTC" give "10:00 (UTC)"; a null
     * field prints as null.
     */
    fun getContentText(): String {
        return AppResources.strByResId(R.string.nvm, "$time ($timeZone)")
    }
}
