/*
 * Gson-parsed random match result with optional fake video fields.
 */
package com.normetra.app.live.lib_commons.model

import com.google.gson.annotations.SerializedName

data class RandomMatchAnchorData(
    /// 对方目标 id
    var target_uid: String,
    @SerializedName("is_fake_video_free_card")
    private val _isFakeCall: Int = 0,
    @SerializedName("fake_video_url")
    val fakeVideoUrl: String? = null,
    @SerializedName("fake_video_duration")
    val fakeVideoDuration: Int = 0
){
    /**
     * True only when is_fake_video_free_card is exactly 1; any other number, including the default
     * 0, gives false.
     */
    val isFakeCall:Boolean
        get() {
            return _isFakeCall == 1
        }
}
