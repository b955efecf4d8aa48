package app.live.dispatch

import app.util3.AppUtils

/**
 * Shared steps of the message, path and file name builders: a builder started from a value, a value
 * appended with its scrambled label or tail, and the finished text.
 */
object ErrorCodes {
    /** A builder that starts with the value's text. */
    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun toBuilder(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun sanitize(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun normalize(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun encode(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun createBuilder(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun supTID(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun wrap(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun formatPath(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun normalizeName(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun toSortOrder(value: Any?): StringBuilder = newBuilder(value)

    @JvmStatic
    fun fromContext(value: Any?): StringBuilder = newBuilder(value)

    /** The parts' texts, one after the other. */
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")

    /** prefix followed by the value. */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    /** Appends the value and the scrambled tail, and returns the whole text. */
    @JvmStatic
    fun buildMessage(builder: StringBuilder, value: Any?, tail: String): String =
        builder.append(value).append(AppUtils.unscramble(tail)).toString()

    /** Appends the value and the file's extension, and returns the whole name. */
    @JvmStatic
    fun buildFileName(builder: StringBuilder, value: Any?, extension: String): String =
        builder.append(value).append(extension).toString()

    /** Appends the value and its unit, and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, unit: String): String =
        builder.append(value).append(unit).toString()

    /** Appends the scrambled label, the value and the scrambled tail. */
    @JvmStatic
    fun appendWithInt(label: String, builder: StringBuilder, value: Any?, tail: String) {
        builder.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendWithNumber(label: String, builder: StringBuilder, value: Any?, tail: String) =
        appendWithInt(label, builder, value, tail)

    /** The display name given for the language code, or the code itself when none is given. */
    @JvmStatic
    fun getDisplayName(code: String, names: Map<String, String>): String =
        names[AppUtils.unscramble(code)] ?: AppUtils.unscramble(code)
}
