/*
 * Sub tab parsed by Gson from icon_url and trans_params; tagName defaults to empty and is mutable.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

class LiveThemeSubTab(
    /* 图标URL */
    @SerializedName("icon_url")
    val iconUrl: String = "",
    @SerializedName("trans_params")
    val transParams: TransParams? = null,
) {
    var tagName: String = ""
}
