/*
 * A value key for a recent session, holding an optional label, a session id and an enabled flag,
 * with equality, hashing and text all built from those three fields.
 */
package recent

import app.text.LogText
import app.util3.HashHelper
import util.StringDecoder

class RecentSessionKey(
    val label: String?,
    val sessionId: String,
    val enabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecentSessionKey) {
            return false
        }
        if (enabled != other.enabled) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        return true
    }

    /**
     * Hashes the same three fields that equals compares, with enabled first and multiply-by-31
     * mixing, so equal keys hash alike and a null label adds 0.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = result * 31 + (label?.hashCode() ?: 0)
        result = result * 31 + sessionId.hashCode()
        return result
    }

    /**
     * Builds the text from decoded fragments with enabled and label in between, and ends with
     * sessionId and a closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("CcRs(onieiptusoeyttuq=ezBKraG"))
        // each value is followed by the encoded text of the next part
        LogText.appendValue(builder, enabled, ",mufc oo=trcnA")
        LogText.appendValue(builder, label, ",sds=oesiI n")
        return HashHelper.appendAndClose(builder, sessionId, ')')
    }
}
