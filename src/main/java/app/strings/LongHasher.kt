package app.strings

import app.text.StringFieldAppender

/** Shared steps of the offline resource texts. */
object LongHasher {
    /** name, separator and value as one text. */
    @JvmStatic
    fun join(name: Any?, separator: Char, value: Any?): String = StringBuilder().append(name).append(separator).append(value).toString()

    @JvmStatic
    fun format(label: String, sb: StringBuilder, value: Any?): String = StringFieldAppender.append(label, sb, value)
}
