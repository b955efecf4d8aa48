/*
 * Holds one item entry that Gson maps from snake_case JSON keys. No property has a default, so
 * building it in Kotlin needs every value.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class TotalGet(
    @SerializedName("item_amount")
    val itemAmount: Int,
    @SerializedName("item_describe")
    val itemDescribe: String,
    @SerializedName("item_display_url")
    val itemDisplayURL: String,
    @SerializedName("item_rsc_type")
    val itemRscType: String,
    @SerializedName("item_rsc_url")
    val itemRscURL: String,
    @SerializedName("item_sub_type")
    val itemSubType: String,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("item_valid")
    val itemValid: Boolean
)
