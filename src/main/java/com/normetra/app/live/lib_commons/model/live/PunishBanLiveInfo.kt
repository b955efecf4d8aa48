/*
 * Serializable, Gson-mapped flag saying whether live streaming is banned, defaulting to false.
 */
package com.normetra.app.live.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PunishBanLiveInfo(
    @SerializedName("is_ban")
    val isBan: Boolean = false
) : Serializable
