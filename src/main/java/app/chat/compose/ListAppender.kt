package app.chat.compose

import app.text.StringFieldAppender

/**
 * The last step of the models' toString: appends the list (or value) and the closing character, and
 * returns the whole text.
 */
object ListAppender {
    @JvmStatic
    fun append(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun close(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendItems(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendLast(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendClosing(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendList(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendListAndChar(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendListAndClose(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendStringAndChar(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    @JvmStatic
    fun appendMap(sb: StringBuilder, value: Any?, end: Char): String = append(sb, value, end)

    /** Appends value and the scrambled tail, unscrambled. */
    @JvmStatic
    fun appendListAndText(sb: StringBuilder, value: Any?, tail: String) = StringFieldAppender.appendField(sb, value, tail)
}
