/*
 * Holds two optional IM messages as a pair. Its equality and hash follow the equals and hashCode
 * of the messages themselves.
 */
package app.live.state

import app.util3.AppUtils
import com.netease.nimlib.sdk.msg.model.IMMessage

class MessagePair(val first: IMMessage? = null, val second: IMMessage? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePair) return false

        if (first != other.first) return false
        return second == other.second
    }

    override fun hashCode(): Int {
        // A null message adds 0 through Kotlin's nullable hashCode, so a pair with both messages
        // null hashes to 0.
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return (AppUtils.decode("UeavssaPenpgnMMEgnesdltde(=t") + first
                + AppUtils.decode(",agd=eputs M") + second + ")")
    }
}
