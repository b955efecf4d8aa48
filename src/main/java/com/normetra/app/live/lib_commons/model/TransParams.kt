package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * What a theme sub-tab hands on to the page that it opens: the mode that the page shows. The JSON
 * name follows LiveThemeSubTab's.
 */
data class TransParams(
    @SerializedName("mode_type")
    val modeType: String? = null
)
