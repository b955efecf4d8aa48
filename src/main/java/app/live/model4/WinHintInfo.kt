/*
 * Gson model of a win notice: a live id, a uid, a coin total, a message and a list of GiftResource
 * hints. isCurrentUserWinner checks that list against the uid saved in UserSession. Equality,
 * hashing and the debug string cover all five fields.
 */
package app.live.model4

import app.camera.dispatch.FieldAppender
import app.chat.compose.ListAppender
import app.data.UserSession
import app.util.StringFieldHelper
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class WinHintInfo {
    @SerializedName("live_id")
    val liveId: String? = null

    @SerializedName("uid")
    val userId: String? = null

    @SerializedName("coins")
    val coins: Long = 0

    @SerializedName("won_hint_msg")
    val wonHintMsg: String? = null

    @SerializedName("won_hints")
    private val wonHints: List<GiftResource>? = null

    // True when the saved user's uid is among the won hints.
    val isCurrentUserWinner: Boolean
        get() {
            // Returns false for a null or empty list before UserSession is read, so no session
            // lookup happens in that case.
            if (wonHints == null || wonHints.isEmpty()) return false
            val currentUid: String = UserSession.getSavedUid()
            // find stops at the first entry whose uid equals the saved uid. This object's own
            // userId field plays no part in the check.
            return wonHints.find { it.uid == currentUid } != null
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WinHintInfo) return false
        if (liveId != other.liveId) return false
        if (userId != other.userId) return false
        // coins is a primitive Long, so it compares by value and defaults to 0 when the key is
        // absent.
        if (coins != other.coins) return false
        if (wonHintMsg != other.wonHintMsg) return false
        // List equality compares hints in order using GiftResource.equals, so the result depends
        // on how that class defines equality.
        if (wonHints != other.wonHints) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = liveId?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        // A Long hashes by folding its high and low 32 bits; for example, coins 5 contributes 5.
        result = 31 * result + coins.hashCode()
        result = 31 * result + (wonHintMsg?.hashCode() ?: 0)
        result = 31 * result + (wonHints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.unscramble("Mwii=asIe(iTdpRevcdlr"))
        StringFieldHelper.appendStringField(builder, liveId, ",= idu")
        StringFieldHelper.appendStringField(builder, userId, ",noci= s")
        FieldAppender.appendLong(builder, coins, ",t sniM=hg")
        StringFieldHelper.appendStringField(builder, wonHintMsg, ",hptcs T=insiarLo")
        return ListAppender.appendItems(builder, wonHints, ')')
    }
}
