/*
 * Pairs an item id with its content text, both nullable strings read from JSON.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AutoChangeItem(
    @SerializedName("item_id")
    val itemId: String? = "",
    @SerializedName("content")
    val content: String? = ""
)
