/*
 * Wraps a single GiftLotteryCmd, and equals and hashCode delegate to it. Two wrappers are equal
 * exactly when their wrapped commands are.
 */
package app.live.state

import app.live.notify2.GiftLotteryCmd
import app.util3.AppUtils

class ValueWrapper(val value: GiftLotteryCmd) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueWrapper) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return AppUtils.decode("Girtt=nGedSfcWEaemie(nmavh") + value + ")"
    }
}
