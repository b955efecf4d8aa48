/*
 * Gson model whose nullable content field is read from r_msg.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class SayHiData(
        @SerializedName("r_msg")
        val content: String?
)
