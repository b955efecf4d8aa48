/*
 * Parcelable Gson model with an index, a status and ItemList entries read from item_list.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleGetList(
    val index: Double,
    @SerializedName("item_list")
    val itemList: List<ItemList>,
    val status: Int
) : Parcelable
