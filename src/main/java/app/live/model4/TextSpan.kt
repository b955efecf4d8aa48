/*
 * Holds a text with an optional tag and two integer positions, start and end, all compared, hashed
 * and printed by value.
 */
package app.live.model4

import app.util3.AppUtils

class TextSpan {
    val text: String = AppUtils.unscramble("")

    val tag: String? = null

    /**
     * Nothing in this class checks that start is at most end or that either lies within text.
     */
    val start: Int = 0

    val end: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextSpan) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (tag != other.tag) {
            return false
        }
        if (start != other.start) {
            return false
        }
        if (end != other.end) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = (result * 31) + tag.hashCode()
        result = (result * 31) + start.hashCode()
        result = (result * 31) + end.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append(AppUtils.unscramble("FBr(=anptfleeIaytonon"))
        .append(text)
        .append(AppUtils.unscramble(",tUgo nf=licrI"))
        .append(tag)
        .append(AppUtils.unscramble(",l cloe=ct"))
        .append(start)
        .append(AppUtils.unscramble(",gt=t rea"))
        .append(end)
        .append(')')
        .toString()
    }
}
