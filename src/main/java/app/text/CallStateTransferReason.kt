package app.text

/**
 * The text that an animation's text layer shows: at most maxLength characters, a longer text cut
 * there and ended with an ellipsis.
 */
object CallStateTransferReason {
    @JvmStatic
    fun getReasonText(maxLength: Int, text: String): String =
        if (text.length <= maxLength) text else text.take(maxLength) + "\u2026"
}
