/*
 * Holds a chat message read from JSON with the sender uid, live id and text; only the message and
 * live id have getters, while equals, hashCode and toString all use the three fields.
 */
package app.live.model4

import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class LiveMessage {

    @SerializedName("uid")
    private val userId: String? = StringDecoder2.unscramble("")
    @SerializedName("live_id")
    private val liveId: String? = StringDecoder2.unscramble("")
    @SerializedName("msg")
    private val message: String? = StringDecoder2.unscramble("")

    fun getMessage(): String? {
        return message
    }


    fun getLiveId(): String? {
        return liveId
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveMessage) return false
        if (userId != other.userId) return false
        if (liveId != other.liveId) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0: with userId null, liveId null and message "a" (hash 97), the
        // result is (0*31+0)*31+97 = 97.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            // Each label is decoded through StringDecoder2 on every call, and null fields print as
            // "null".
            append(StringDecoder2.unscramble("AMsupR(lu=eptcildyi"))
            append(userId)
            append(StringDecoder2.unscramble(",el=d vIi"))
            append(liveId)
            append(StringDecoder2.unscramble(",= sgm"))
            append(message)
            append(')')
        }
    }

}
