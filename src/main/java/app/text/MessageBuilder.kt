package app.text

import app.util3.AppUtils

/** Shared steps of the error and log messages: a scrambled text is unscrambled, a value appended as it is. */
object MessageBuilder {
    @JvmStatic
    fun build(label: String, sb: StringBuilder, value: Any?): String = sb.append(AppUtils.unscramble(label)).append(value).toString()

    @JvmStatic
    fun build(label: String, sb: StringBuilder, value: Any?, tail: String): String =
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail)).toString()

    /** Appends label, the class's name and tail. */
    @JvmStatic
    fun wrapClassName(label: String, sb: StringBuilder, type: Class<*>, tail: String): StringBuilder =
        sb.append(AppUtils.unscramble(label)).append(type.name).append(AppUtils.unscramble(tail))
}
