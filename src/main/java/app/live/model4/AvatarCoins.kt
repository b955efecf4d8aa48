/*
 * Holds an avatar string and a coin count read from the JSON keys in its @SerializedName tags,
 * returns them through plain getters, and gives value equality over both fields plus a readable
 * toString.
 */
package app.live.model4

import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class AvatarCoins {
    @SerializedName("avatar")
    private val avatar: String? = StringDecoder2.unscramble("")
    @SerializedName("display_coins")
    private val displayCoins: Int = 0

    fun getAvatar1(): String? {
        return avatar
    }

    fun getDisplayCoins1(): Int {
        return displayCoins
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarCoins) return false
        if (avatar != other.avatar) return false
        if (displayCoins != other.displayCoins) return false
        return true
    }

    override fun hashCode(): Int {
        // A null avatar adds 0, so a null avatar with displayCoins 5 hashes to 31*0+5 = 5.
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + displayCoins
        return result
    }

    override fun toString(): String {
        return buildString {
            // Each label comes from StringDecoder2.unscramble, so every toString call decodes it
            // again.
            append(StringDecoder2.unscramble("ArnvUcbaroorTan(hafIt=al"))
            append(avatar)
            append(StringDecoder2.unscramble(",po asl=Csiyndi"))
            append(displayCoins)
            append(')')
        }
    }

}
