/*
 * Gson model of a banner entry: content text, a deeplink and a rank, with rank defaulting to 0.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName

data class BannerItem(
    @SerializedName("content")
    val content: String? = unscramble(""),
    @SerializedName("deeplink")
    var deeplink: String? = unscramble(""),
    @SerializedName("rank")
    var rank: Int = 0
)
