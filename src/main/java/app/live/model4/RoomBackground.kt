/*
 * Gson model linking a live room id to its background image and background animation; each is null
 * when absent.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class RoomBackground(
    @SerializedName("live_id")
    val liveId: String? = null,//直播间id
    @SerializedName("room_background")
    val roomBackground: String? = null,//背景图
    @SerializedName("room_background_anim")
    val roomBackgroundAnim: String? = null,//背景图动画
)
