/*
 * Wraps a single LuckyGiftCmd and passes equality and hashing through to it, so wrappers compare
 * exactly as their commands compare.
 */
package app.live.state

import app.live.notify2.LuckyGiftCmd
import app.util3.AppUtils

class StateWrapper(val value: LuckyGiftCmd) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateWrapper) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return AppUtils.decode("LGlvcctEmya(ieutktoFn=fd") + value + ")"
    }
}
