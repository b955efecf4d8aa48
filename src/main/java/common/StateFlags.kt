package common

/**
 * App-wide state bits, by number (VoiceChatPanel reads bit 6 before it sends the call switch again
 * as it is destroyed). A setting: every bit stays off unless set.
 */
object StateFlags {
    @JvmField
    var bits: Long = 0L

    @JvmStatic
    fun has(flag: Int): Boolean = bits and (1L shl flag) != 0L
}
