/*
 * Wraps one RoomGameNotice and takes its equality and hash straight from that notice. Two wrappers
 * match exactly when their notices do.
 */
package app.live.state

import app.live.notify2.RoomGameNotice
import app.util3.AppUtils

class ResultWrapper(val value: RoomGameNotice) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultWrapper) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return AppUtils.decode("Laoemeln=eviacFdEmGt(vt") + value + ")"
    }
}
