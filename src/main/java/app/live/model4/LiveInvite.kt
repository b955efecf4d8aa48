/*
 * Holds an invite record that Gson fills from the JSON keys uid, nickname, live_id and invite_id,
 * and gives it value-based equals and hashCode over all four fields plus a labelled toString. Gson
 * builds it through the no-argument constructor, so any key missing from the JSON keeps its
 * initializer value.
 */
package app.live.model4

import app.util3.unscramble
import com.google.gson.annotations.SerializedName

class LiveInvite {
    @SerializedName("uid")
    val userId: String? = "".unscramble()

    @SerializedName("nickname")
    val nickname: String? = "".unscramble()

    @SerializedName("live_id")
    val liveId: String? = "".unscramble()

    @SerializedName("invite_id")
    val inviteId: String? = "".unscramble()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveInvite) return false

        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (liveId != other.liveId) return false
        if (inviteId != other.inviteId) return false

        return true
    }

    /**
     * Folds the four field hashes with multiplier 31, a null field counting as 0; with every field
     * null the result is 0, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + (inviteId?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return buildString {
            append("Ieo(nic=cuteMditiiNv".unscramble())
            append(userId)
            append(",k=nnem cai".unscramble())
            append(nickname)
            append(",el=d vIi".unscramble())
            append(liveId)
            append(",i=tidI ven".unscramble())
            append(inviteId)
            append(')')
        }
    }
}
