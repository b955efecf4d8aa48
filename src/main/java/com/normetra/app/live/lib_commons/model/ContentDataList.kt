package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/** A page of a user's contents, with the item that rotates through them. */
data class ContentDataList(
    @SerializedName("auto_change_item") val autoChangeItem: AutoChangeItem? = null,
    @SerializedName("list") val list: List<ContentData>? = null,
)
