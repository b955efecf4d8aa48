/*
 * Holds a named start/end pair whose toString prints endTime minus startTime without clamping; for
 * example, start 100 and end 250 prints 150, and a reversed pair prints a negative span.
 */
package app.analytics5

import app.util3.AppUtils

class Timing {
    /**
     * Because name is lateinit, toString, hashCode and any equals that reaches the name check
     * throw UninitializedPropertyAccessException until it is assigned.
     */
    lateinit var name: String
    var startTime = 0L
    var endTime = 0L

    override fun toString(): String {
        return "${AppUtils.unscramble("DNS(")}$name${AppUtils.unscramble(",= seu")}${endTime - startTime})"
    }
    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is Timing) {
            return false
        }
        if (name != o.name) {
            return false
        }
        if (startTime != o.startTime) {
            return false
        }
        return if (endTime != o.endTime) {
            false
        } else {
            true
        }
    }

    /**
     * startTime and endTime are mutable and feed the hash, so changing them after a Timing is
     * placed in a hash-based collection hides it there; the same applies to NetworkEvent hashes
     * that include this Timing.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + startTime.hashCode()
        result = result * 31 + endTime.hashCode()
        return result
    }
}
