/*
 * Gson-mapped question holding an id, its text and a list of Option entries, each declared
 * non-null.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class Choose(
    @SerializedName("choose_id")
    val chooseId: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("options")
    val options: List<Option>
)
