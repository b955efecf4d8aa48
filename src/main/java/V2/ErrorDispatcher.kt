package V2

import app.analytics2.EventBuilder
import app.chat.compose.ListAppender
import app.text.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2
import kotlin.coroutines.Continuation

/**
 * Shared steps of the request callbacks and the log and event builders: a failed request resumes its
 * continuation with the exception; a scrambled text argument is unscrambled before it is used, while
 * a value, a key that the caller already unscrambled and a tag are used as they are.
 */
object ErrorDispatcher {
    /** Resumes cont with the failure, so the suspended caller throws it. */
    @JvmStatic
    fun <T> dispatch(exception: Throwable, cont: Continuation<T>) {
        cont.resumeWith(Result.failure(exception))
    }

    @JvmStatic
    fun <T> dispatchError(exception: Throwable, cont: Continuation<T>) = dispatch(exception, cont)

    @JvmStatic
    fun <T> logCommonError(exception: Throwable, cont: Continuation<T>) = dispatch(exception, cont)

    @JvmStatic
    fun <T> resumeWithError(exception: Throwable, cont: Continuation<T>) = dispatch(exception, cont)

    @JvmStatic
    fun <T> resumeWithException(exception: Throwable, cont: Continuation<T>) = dispatch(exception, cont)

    /** Appends label, first, middle and second to sb, and returns the whole text. */
    @JvmStatic
    fun append(label: String, sb: StringBuilder, first: Any?, middle: String, second: Any?): String {
        StringFieldAppender.append(label, sb, first)
        return StringFieldAppender.append(middle, sb, second)
    }

    @JvmStatic
    fun appendAll(label: String, sb: StringBuilder, first: Any?, middle: String, second: Any?) =
        append(label, sb, first, middle, second)

    @JvmStatic
    fun appendFields(label: String, sb: StringBuilder, first: Any?, middle: String, second: Any?) =
        append(label, sb, first, middle, second)

    @JvmStatic
    fun appendParts(label: String, sb: StringBuilder, first: Any?, middle: String, second: Any?) =
        append(label, sb, first, middle, second)

    /** Appends first, its tail, second and its tail to sb. */
    @JvmStatic
    fun appendFields(sb: StringBuilder, first: Any?, firstTail: String, second: Any?, secondTail: String) {
        StringFieldAppender.appendField(sb, first, firstTail)
        StringFieldAppender.appendField(sb, second, secondTail)
    }

    @JvmStatic
    fun appendParts(sb: StringBuilder, first: Any?, firstTail: String, second: Any?, secondTail: String) =
        appendFields(sb, first, firstTail, second, secondTail)

    /** Appends value and end to sb, and returns the whole text. */
    @JvmStatic
    fun appendFloatAndClose(sb: StringBuilder, value: Any?, end: Char): String = ListAppender.append(sb, value, end)

    /** Appends value to sb, and logs the text under tag. */
    @JvmStatic
    fun appendAndLog(sb: StringBuilder, value: Any?, tag: String) {
        Logger2.d(tag, sb.append(value).toString())
    }

    @JvmStatic
    fun appendFlagAndLog(sb: StringBuilder, value: Any?, tag: String) = appendAndLog(sb, value, tag)

    @JvmStatic
    fun dispatch(sb: StringBuilder, value: Any?, tag: String) = appendAndLog(sb, value, tag)

    @JvmStatic
    fun report(sb: StringBuilder, value: Any?, tag: String) = appendAndLog(sb, value, tag)

    /** Logs the unscrambled label followed by value under tag. */
    @JvmStatic
    fun report(label: String, value: Any?, tag: String) {
        Logger2.d(tag, AppUtils.unscramble(label) + value)
    }

    /** Appends value to sb, and logs the text under tag through logger. */
    @JvmStatic
    fun report(sb: StringBuilder, value: Any?, logger: Logger2, tag: String) {
        logger.d(tag, sb.append(value).toString())
    }

    @JvmStatic
    fun dispatchWithValue(sb: StringBuilder, value: Any?, logger: Logger2, tag: String) = report(sb, value, logger, tag)

    @JvmStatic
    fun dispatch(sb: StringBuilder, value: Any?, logger: Logger2, tag: String) = report(sb, value, logger, tag)

    /** Puts first under key and second under the next key into the event. */
    @JvmStatic
    fun putParams(event: EventBuilder, key: String, first: Any?, nextKey: String, second: Any?) {
        event.put(key, first?.toString())
        event.put(AppUtils.unscramble(nextKey), second?.toString())
    }

    @JvmStatic
    fun addParams(event: EventBuilder, key: String, first: Any?, nextKey: String, second: Any?) =
        putParams(event, key, first, nextKey, second)

    @JvmStatic
    fun putPair(event: EventBuilder, key: String, first: Any?, nextKey: String, second: Any?) =
        putParams(event, key, first, nextKey, second)

    @JvmStatic
    fun putTwoParams(event: EventBuilder, key: String, first: Any?, nextKey: String, second: Any?) =
        putParams(event, key, first, nextKey, second)
}
