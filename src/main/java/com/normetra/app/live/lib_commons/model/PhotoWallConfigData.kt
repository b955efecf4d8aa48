package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One filter of the photo wall, from the user config (UserConfigData.photoWallConfig): option says
 * which filter it is (1 the label, 2 the option list, 3 and 4 the type list) and detail holds its
 * entries. The JSON keys are the field names in snake case, as the other config models use.
 */
class PhotoWallConfigData(
    @SerializedName("option")
    val option: Int = 0,
    @SerializedName("detail")
    val detail: List<PhotoWallConfigDetailData> = emptyList(),
) : Serializable
