/*
 * Holds a user's id, nickname, avatar URL and avatar frame, read from JSON under the Gson key
 * names; every field defaults to null.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.lib_commons.model.bag.BagResItem

data class UserInfo2(
    @SerializedName("uid") val userId: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar_url") val avatarUrl: String? = null,
    @SerializedName("avatar_frame") val avatarFrame: BagResItem? = null,
)
