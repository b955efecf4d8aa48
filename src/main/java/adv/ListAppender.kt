package adv

import app.analytics2.EventBuilder
import app.text.StringFieldAppender
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.CallExtraInfo

/**
 * Shared steps of the log and event builders. A scrambled text argument is unscrambled before it
 * is used; a value is appended as it is.
 */
object ListAppender {
    /** Appends label, value and tail to sb. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?, tail: String) {
        StringFieldAppender.appendField(sb.append(AppUtils.unscramble(label)), value, tail)
    }

    /** Appends label and value to sb, and returns the whole text. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, value: Any?): String = StringFieldAppender.append(label, sb, value)

    /** Puts value under key into the event, and returns the next key. */
    @JvmStatic
    fun append(value: String, event: EventBuilder, key: String, nextKey: String): String {
        event.put(key, AppUtils.unscramble(value))
        return AppUtils.unscramble(nextKey)
    }

    /** Appends value and tail to sb, and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: Any?, tail: String): String {
        StringFieldAppender.appendField(sb, value, tail)
        return sb.toString()
    }

    @JvmStatic
    fun appendAndFinish(sb: StringBuilder, text: String?, tail: String): String = appendAndBuild(sb, text, tail)

    @JvmStatic
    fun appendParts(label: String, sb: StringBuilder, value: Any?, tail: String) = append(label, sb, value, tail)

    @JvmStatic
    fun appendString(label: String, sb: StringBuilder, value: Any?, tail: String) = append(label, sb, value, tail)

    /** Appends value and tail to sb. */
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, tail: String) = StringFieldAppender.appendField(sb, value, tail)

    @JvmStatic
    fun appendKey(value: String, event: EventBuilder, key: String, nextKey: String) = append(value, event, key, nextKey)

    @JvmStatic
    fun buildKey(value: String, event: EventBuilder, key: String, nextKey: String) = append(value, event, key, nextKey)

    @JvmStatic
    fun appendParam(value: String, event: EventBuilder, key: String, nextKey: String) = append(value, event, key, nextKey)

    @JvmStatic
    fun putEventAndGetKey(value: String, event: EventBuilder, key: String, nextKey: String) = append(value, event, key, nextKey)

    @JvmStatic
    fun putDecodedParam(value: String, event: EventBuilder, key: String, nextKey: String) = append(value, event, key, nextKey)

    @JvmStatic
    fun putType(value: String, event: EventBuilder, key: String, nextKey: String) = append(value, event, key, nextKey)

    @JvmStatic
    fun putAndKey(value: String, event: EventBuilder, key: String, nextKey: String) = append(value, event, key, nextKey)

    /** Puts the call's tag id under key into the event, and returns the next key. */
    @JvmStatic
    fun putCallTag(info: CallExtraInfo, event: EventBuilder, key: String, nextKey: String): String {
        event.putParam(key, info.callTagId)
        return AppUtils.unscramble(nextKey)
    }

    /** Puts value under key into the map, and returns the next key. */
    @JvmStatic
    fun putDecoded(value: String, map: MutableMap<String, Any>, key: String, nextKey: String): String {
        map[key] = AppUtils.unscramble(value)
        return AppUtils.unscramble(nextKey)
    }

    /** Appends items to sb, and adds the text to result. */
    @JvmStatic
    fun appendItems(sb: StringBuilder, items: Any?, result: MutableList<String>) {
        result.add(sb.append(items).toString())
    }

    // The key steps of the diagnostics screens' counting loops: label and counter, as append.
    @JvmStatic
    fun buildKey(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun buildNumberedKey(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun buildIndexedKey(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun buildEntry(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun appendKey(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun appendIndex(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun concat(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)

    @JvmStatic
    fun joinLabel(label: String, sb: StringBuilder, value: Any?): String = append(label, sb, value)
}
