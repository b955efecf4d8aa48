package app.live.model

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.live.data.QuataTixUserInfo

/**
 * The body of LiveApi.getMicUserList: the users on a room's mic seats, and a note for the screen
 * (MicListResultHandler keeps it).
 */
class MicUserListResult(
    @SerializedName("items") val items: List<QuataTixUserInfo>? = null,
    @SerializedName("msg") val message: String? = null,
)
