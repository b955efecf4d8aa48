package app.pay

import app.live.model4.BadgeInfo
import com.google.gson.annotations.SerializedName

/**
 * What LiveApi.loadPayInfo answers for the room's member pay panel (PayPanelFragment): the
 * signed-in user's profile (coin balance, avatar, name) and the member badges shown in the grid.
 * The server's keys are the snake case of the names PayPanelFragment reads.
 */
class PayPanelInfo(
    @SerializedName("profile") val profile: Profile? = null,
    @SerializedName("items") val items: List<BadgeInfo>? = null,
) {
    class Profile(
        @SerializedName("coins") val coins: Int = 0,
        @SerializedName("avatar_url") val avatarUrl: String? = null,
        @SerializedName("name") val name: String? = null,
    )
}
