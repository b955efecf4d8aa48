package app.model

/**
 * A chat message's type in the app's own model (ChatSession.kind), mapped from the wire's
 * MessageContentType by its number: the wire names only MSG_TYPE_NONE (0), and so does this.
 */
enum class MessageType(val value: Int) {
    MSG_TYPE_NONE(0);

    companion object {
        /** The constant with this number, or null for one that is not named here. */
        @JvmStatic
        fun fromValue(value: Int): MessageType? = entries.firstOrNull { it.value == value }
    }
}
