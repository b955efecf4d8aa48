package common

import app.util3.AppUtils

// StringCodec: the string decoder, app.util3.AppUtils.unscramble.
object StringCodec {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun xor(input: String): String = AppUtils.unscramble(input)

    /** Whether the chat panel shows its compact form (no voice record button): a setting that stays off unless set. */
    @JvmField
    var compactMode = false

    @JvmStatic
    fun isCompactMode(): Boolean = compactMode
}
