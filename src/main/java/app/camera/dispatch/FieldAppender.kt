package app.camera.dispatch

import app.util3.AppUtils
import app.util3.Logger2

/**
 * Shared step of the toString and log builders: appends a value and then the scrambled label of the
 * next field, unscrambled. A tag is used as it is.
 */
object FieldAppender {
    /** Appends value and tail to sb. */
    @JvmStatic
    fun append(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    /** Appends label and value to sb, and logs the text under tag. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?, tag: String) {
        Logger2.d(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }

    @JvmStatic
    fun appendAndLog(label: String, sb: StringBuilder, value: Any?, tag: String) = append(label, sb, value, tag)

    @JvmStatic
    fun appendFlagAndLog(label: String, sb: StringBuilder, value: Any?, tag: String) = append(label, sb, value, tag)

    /** Appends value to sb, and adds the text to result. */
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, result: MutableList<String>) {
        result.add(sb.append(value).toString())
    }

    @JvmStatic
    fun appendAll(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendBoolean(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendBooleanAndLabel(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendBooleanAndText(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendBooleanField(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendFlag(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendLong(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendLongAndText(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)

    @JvmStatic
    fun appendValue(sb: StringBuilder, value: Any?, tail: String) = append(sb, value, tail)
}
