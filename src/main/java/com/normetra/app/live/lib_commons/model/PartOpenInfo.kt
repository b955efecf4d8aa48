package com.normetra.app.live.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What a room opens to a partly open (audit) session: the feature version, whether the real live
 * shows, the chat count and the feature switches.
 */
@Parcelize
data class PartOpenInfo(
    @SerializedName("version") val version: String? = null,
    @SerializedName("show_real_live") val showRealLive: Boolean = false,
    @SerializedName("chat_count") val chatCount: Int = 0,
    @SerializedName("live_func_ctrl") val liveFuncCtrl: LiveFuncCtrl? = null,
) : Parcelable
