/*
 * Contact tag whose name and enum strings are both required, with no defaults.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class ImContactsTag(
    @SerializedName("name")
    val name: String,
    @SerializedName("enum")
    val enum: String
)
