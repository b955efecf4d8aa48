/*
 * Holds a gift's id, name and icon URL as read from JSON, with id defaulting to 0.
 */
package app.live.model4

import com.google.gson.annotations.SerializedName

data class GiftItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("gift_name") val giftName: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
)
