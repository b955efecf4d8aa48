/*
 * Nullable theme icon and name, each defaulting to an empty string.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class ShowLiveThemeInfo(
    @SerializedName("theme_icon")
    val themeIcon: String? = "",
    @SerializedName("theme_name")
    val themeName: String? = ""
)
