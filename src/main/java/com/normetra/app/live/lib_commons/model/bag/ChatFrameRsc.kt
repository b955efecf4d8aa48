package com.normetra.app.live.lib_commons.model.bag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A chat frame's images: the bubble background, stretched around the message, and the four corner
 * ornaments. The JSON names follow BagResItem's.
 */
data class ChatFrameRsc(
    @SerializedName("bg_url")
    val bgUrl: String? = null,
    @SerializedName("upper_left_url")
    val upperLeftUrl: String? = null,
    @SerializedName("upper_right_url")
    val upperRightUrl: String? = null,
    @SerializedName("lower_left_url")
    val lowerLeftUrl: String? = null,
    @SerializedName("lower_right_url")
    val lowerRightUrl: String? = null
) : Serializable
