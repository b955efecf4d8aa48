/*
 * Models one banner entry read from JSON: an id, url, name, a blue-diamond switch flag, a numeric
 * type and content text. Only the id and content have getters; the other fields are used in this
 * class only by equals, hashCode and toString. All three cover the same six fields, so equal
 * banners also hash alike.
 */
package app.live.model4

import app.config2.GameType
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class BannerItem2 {
    @SerializedName("id")
    private val itemId: String? = StringDecoder2.unscramble("")
    @SerializedName("url")
    private val url: String? = StringDecoder2.unscramble("")
    @SerializedName("name")
    private val name: String? = StringDecoder2.unscramble("")
    /**
     * Gson matches this field by the JSON key spelled exactly as in the tag, so changing the tag
     * text stops the flag from being read from the payload.
     */
    @SerializedName("is_swich_blue_diamond")
    private val isSwitchBlueDiamond: Boolean = false
    /**
     * When the JSON has no "type", the banner keeps the NONE value of GameType.
     */
    @SerializedName("type")
    private val type: Int = GameType.NONE.value
    @SerializedName("content")
    private val content: String? = StringDecoder2.unscramble("")

    fun getItemId2(): String? {
        return itemId
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BannerItem2) {
            return false
        }

        val bannerItem = other
        // Fields are compared in declaration order and the first mismatch returns false; strings
        // compare by content, so two null ids count as equal.
        if (itemId != bannerItem.itemId) {
            return false
        }
        if (url != bannerItem.url) {
            return false
        }
        if (name != bannerItem.name) {
            return false
        }
        if (isSwitchBlueDiamond != bannerItem.isSwitchBlueDiamond) {
            return false
        }
        if (type != bannerItem.type) {
            return false
        }
        if (content != bannerItem.content) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the result
        // even when every other field is null or zero.
        result = 31 * result + isSwitchBlueDiamond.hashCode()
        result = 31 * result + type
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder2.unscramble("Bide(uodiDuoaIliefGnn=md"))
            append(itemId)
            append(StringDecoder2.unscramble(",= rlu"))
            append(url)
            append(StringDecoder2.unscramble(",em=na "))
            append(name)
            append(StringDecoder2.unscramble(",wBidSlmihoiDsac =tenu"))
            append(isSwitchBlueDiamond)
            append(StringDecoder2.unscramble(",ep=ty "))
            append(type)
            append(StringDecoder2.unscramble(",t nnoe=ct"))
            append(content)
            append(')')
        }
    }

    fun getContent2(): String? {
        return content
    }

}
