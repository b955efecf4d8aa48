package strings

/** Number parsing that gives null, not an exception, for a missing or malformed text. */
object IntParser {
    fun toLongOrNull(text: String?): Long? = text?.toLongOrNull()
}
