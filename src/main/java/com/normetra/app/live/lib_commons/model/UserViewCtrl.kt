/*
 * Holds show flags read by Gson, all false by default.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class UserViewCtrl(
    @SerializedName("show_im")
    var showIm: Boolean = false,
    @SerializedName("show_video_call")
    var showVideoCall: Boolean = false,
    @SerializedName("show_moment")
    var showMoment: Boolean = false
){
    /**
     * True if IM or video call is shown; showMoment does not count.
     */
    fun isShowThanOne() = showIm || showVideoCall
}
