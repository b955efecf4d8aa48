package app.share.util

import android.os.Bundle
import app.util3.AppUtils

/**
 * Shared steps of the log lines and extras builders. A scrambled text argument is unscrambled
 * before it is used; a value is appended as it is.
 */
object Formatter {
    /** Appends label, value and tail to sb. */
    @JvmStatic
    fun appendValue(label: String, sb: StringBuilder, value: Any?, tail: String) {
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(tail))
    }

    @JvmStatic
    fun appendFields(label: String, sb: StringBuilder, value: Any?, tail: String) = appendValue(label, sb, value, tail)

    @JvmStatic
    fun appendLabeled(label: String, sb: StringBuilder, value: Any?, tail: String) = appendValue(label, sb, value, tail)

    @JvmStatic
    fun appendLong(label: String, sb: StringBuilder, value: Any?, tail: String) = appendValue(label, sb, value, tail)

    @JvmStatic
    fun appendDuration(label: String, sb: StringBuilder, value: Any?, tail: String) = appendValue(label, sb, value, tail)

    /** Appends label, value and tail to sb, and returns the whole text. */
    @JvmStatic
    fun concat(label: String, sb: StringBuilder, value: Any?, tail: String): String {
        appendValue(label, sb, value, tail)
        return sb.toString()
    }

    @JvmStatic
    fun format(label: String, sb: StringBuilder, value: Any?, tail: String): String = concat(label, sb, value, tail)

    /** label1, value1, label2 and value2 appended to sb; returns the whole text. */
    @JvmStatic
    fun format(label1: String, sb: StringBuilder, value1: Any?, label2: String, value2: Any?): String =
        sb.append(AppUtils.unscramble(label1)).append(value1).append(AppUtils.unscramble(label2)).append(value2).toString()

    /** Appends value, then the unscrambled tail, to sb. */
    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Any?, tail: String) {
        sb.append(value).append(AppUtils.unscramble(tail))
    }

    /** Puts the two values as strings into the bundle under the unscrambled keys. */
    @JvmStatic
    fun putStringPair(key1: String, bundle: Bundle, value1: Any?, key2: String, value2: Any?) {
        bundle.putString(AppUtils.unscramble(key1), value1?.toString())
        bundle.putString(AppUtils.unscramble(key2), value2?.toString())
    }

    @JvmStatic
    fun addEntries(key1: String, bundle: Bundle, value1: Any?, key2: String, value2: Any?) =
        putStringPair(key1, bundle, value1, key2, value2)
}
