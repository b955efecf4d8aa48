package Hashing

import app.text.StringFieldAppender

/** Builds an error log line: the unscrambled label followed by the error. */
object LongHasher {
    @JvmStatic
    fun formatError(label: String, sb: StringBuilder, error: Throwable?): String = StringFieldAppender.append(label, sb, error)

    @JvmStatic
    fun hashMessage(label: String, sb: StringBuilder, error: Throwable?): String = formatError(label, sb, error)
}
