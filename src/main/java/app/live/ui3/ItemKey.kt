/*
 * Value key over type, index and name. Two keys are equal only when all three fields match.
 */
package app.live.ui3

import app.util3.AppUtils

class ItemKey(val type: Int, val index: Int, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false
        if (type != other.type) return false
        if (index != other.index) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses the usual 31 multiplier, so type 1 and index 2 give (31*1+2)*31 = 1023,
        // plus the name's hash.
        var result = type.hashCode()
        result = 31 * result + index
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * Writes type, index and name between unscrambled labels, then a closing parenthesis.
     */
    override fun toString(): String {
        return buildString {
            append(AppUtils.unscramble("GaomDsi(=ctuNfatt"))
            append(type)
            append(AppUtils.unscramble(",dNsf tn=meiuG"))
            append(index)
            append(AppUtils.unscramble(",t=Igno fci"))
            append(name)
            append(')')
        }
    }
}
