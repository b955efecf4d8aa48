/*
 * Pairs two non-null strings, compared and hashed in order.
 */
package app.live.state

import app.util3.AppUtils

class TextPair(val first: String, val second: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextPair) return false

        if (first != other.first) return false
        return second == other.second
    }

    override fun hashCode(): Int {
        // Order matters. For first "a" (hash 97) and second "b" (hash 98) the hash is 31*97+98 =
        // 3105, while the swapped pair gives 31*98+97 = 3135, and equals also fails.
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return (AppUtils.decode("APvuds(ie=Eutsandti") + first
                + AppUtils.decode(",ied=Tuatp y") + second + ")")
    }
}
