/*
 * Identifies a live room by user id and live id, together with its room type and mode type;
 * roomType defaults to -1.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class LiveRoomBrief(
    @SerializedName("uid") val userId: String? = null,
    @SerializedName("live_id") val liveId: String? = null,
    @SerializedName("room_type") val roomType: Int = -1,
    @SerializedName("mode_type") val modeType: String = "",
)
