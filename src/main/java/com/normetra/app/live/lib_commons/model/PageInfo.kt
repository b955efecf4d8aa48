package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * The page asked for in a rank request: the page number and how many entries it holds.
 */
data class PageInfo(
    @SerializedName("page_no") val pageNo: Int = 0,
    @SerializedName("page_size") val pageSize: Int = 0,
)
