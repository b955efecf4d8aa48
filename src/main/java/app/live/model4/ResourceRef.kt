/*
 * Immutable value holding a title and two Long times as public JVM fields. equals and hashCode
 * cover all three, so two refs with the same title and times act as the same map key.
 */
package app.live.model4

import app.util3.StringDecoder2

class ResourceRef (
    @JvmField val title: String?,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceRef) return false
        if (title != other.title) return false
        // No check ties startTime to endTime, so a ref whose end comes before its start is still
        // accepted and compared normally.
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder2.unscramble("Arsundofd(heInnfTicea=irGor"))
            append(title)
            append(StringDecoder2.unscramble(",airC ow=sednr"))
            append(startTime)
            append(StringDecoder2.unscramble(",re nse=Brutnca"))
            append(endTime)
            append(')')
        }
    }

}
