/*
 * Describes one recommended video and its uploader as read from JSON by Gson, along with
 * client-side playback fields. playState and hls have no SerializedName, so Gson matches them by
 * their own property names. Equality and hashing look only at videoUrl, so entries that share an
 * address count as the same item in sets and maps even when other fields differ. The class is
 * Serializable, so its nested VideoPlayState must stay Serializable as well.
 */
package com.normetra.app.live.lib_commons.model.video

import app.config2.UserOnlineStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecoVideoEntity(
    //视频播放地址
    @SerializedName("video_url")
    var videoUrl: String? = null,
    //视频封面
    @SerializedName("cover_url")
    var coverUrl: String? = null,
    //用户头像
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    //财富等级
    @SerializedName("income_level")
    val incomeLevel: Int = -1,
    //特权等级
    @SerializedName("specie_level")
    val specieLevel: Int = -1,
    //用户昵称
    @SerializedName("nickname")
    val nickname: String? = null,
    //用户uid
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("video_call_price")
    val videoCallPrice: Int = 0,
    //视频id
    @SerializedName("item_id")
    var itemId: String? = null,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("country")
    var country: String? = "",
    @SerializedName("greeting_status")
    var greetingStatus: Int = 0,
    @SerializedName("language")
    var language: String? = "",
    @SerializedName("user_status")
    var userStatus: Int = 0,
    //我是否已关注
    @SerializedName("follow_status")
    var followStatus: String? = null,
    @SerializedName("is_real")
    var isReal: Boolean = false,
    @SerializedName("can_experience_call")
    var canExperienceCall: Boolean = false,
    // 视频播放状态信息
    var playState: VideoPlayState = VideoPlayState(),
    var hls: String? = null,
) : Serializable {
    /**
     * Maps the numeric user_status code to a status, for example 4 gives Live. The default 0 and
     * any code outside 1 to 5 fall back to Offline, the same as code 2.
     */
    fun getUserOnlineStatus(): UserOnlineStatus {
        return when (userStatus) {
            1 -> UserOnlineStatus.Online
            2 -> UserOnlineStatus.Offline
            3 -> UserOnlineStatus.Busy
            4 -> UserOnlineStatus.Live
            5 -> UserOnlineStatus.Party
            else -> {
                UserOnlineStatus.Offline
            }
        }
    }

    /**
     * Declared in the body rather than the constructor, so it is left out of toString and
     * componentN, and a copy() starts again at false.
     */
    var hasReportShowEvent = false

    override fun equals(other: Any?): Boolean {
        // Two entries whose videoUrl is null both compare as equal.
        if (other is RecoVideoEntity && this.videoUrl == other.videoUrl) {
            return true
        }
        return false
    }

    /**
     * Hashes videoUrl only, matching equals, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = videoUrl?.hashCode() ?: 0
        return result
    }

    /**
     * True only when userStatus is 4.
     */
    fun isLivingStatus(): Boolean {
        return getUserOnlineStatus() == UserOnlineStatus.Live
    }
}
