package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of a photo wall filter: the text shown for it (long and short), its icon, and the value
 * sent to the server when it is chosen. isSelected is the list's own state, set as the user picks.
 */
class PhotoWallConfigDetailData(
    @SerializedName("show_client")
    val showClient: String? = null,
    @SerializedName("show_client_short")
    val showClientShort: String? = null,
    @SerializedName("show_icon")
    val showIcon: String? = null,
    @SerializedName("trans_server")
    val transServer: String? = null,
) : Serializable {
    @get:JvmName("getSelected")
    @set:JvmName("setSelected")
    @Transient
    var isSelected: Boolean = false
}
