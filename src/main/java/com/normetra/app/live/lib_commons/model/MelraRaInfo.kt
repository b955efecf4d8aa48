/*
 * Carries one status integer that Gson reads from the "status" JSON key.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class MelraRaInfo(
    @SerializedName("status")
    val status: Int = 0,
)
