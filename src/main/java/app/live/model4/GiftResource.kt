package app.live.model4

import com.google.gson.annotations.SerializedName

/**
 * One entry of a win notice's "won_hints" list (WinHintInfo): the winner it names.
 */
class GiftResource {
    @SerializedName("uid")
    val uid: String? = null
}
