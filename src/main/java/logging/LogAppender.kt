package logging

import app.util3.AppUtils
import app.util3.Logger2

/** Log lines of a scrambled label (read through the decoder) and one value, logged under the tag. */
object LogAppender {
    @JvmStatic
    fun logAppended(label: String, sb: StringBuilder, value: Any?, logger: Logger2, tag: String?) {
        logger.d(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }

    @JvmStatic
    fun logConcat(label: String, sb: StringBuilder, value: Any?, logger: Logger2, tag: String?) =
        logAppended(label, sb, value, logger, tag)

    /** logConcat in the form without a builder of the caller's: a new one is used. */
    @JvmStatic
    fun logConcat(label: String, value: Any?, logger: Logger2, tag: String?) =
        logAppended(label, StringBuilder(), value, logger, tag)

    /** logAppended under the name that LiveCallbackForwarder calls (as support.HashCombiner). */
    @JvmStatic
    fun appendValue(label: String, sb: StringBuilder, value: Any?, logger: Logger2, tag: String?) =
        logAppended(label, sb, value, logger, tag)

    /** logConcat in the form without builder or logger (BaseCallFragment's app.logs.LogConcat.logValue): Logger2 logs it. */
    @JvmStatic
    fun logValue(label: String, value: Any?, tag: String?) =
        logAppended(label, StringBuilder(), value, Logger2, tag)

    /** The form whose builder already holds the label (SummonManager, TabLayoutListener): value appended, line logged. */
    @JvmStatic
    fun appendAndLog(sb: StringBuilder, value: Any?, logger: Logger2, tag: String?) {
        logger.d(tag, sb.append(value).toString())
    }

    /** logAppended under the name that MicGameWonTipsHider calls (as app.logsupport.LoggerOutline). */
    @JvmStatic
    fun logValueWithTag(label: String, sb: StringBuilder, value: Any?, logger: Logger2, tag: String?) =
        logAppended(label, sb, value, logger, tag)

    /** logValue under the name that GiftSendCoroutine calls (as app.engine.EngineHelper). */
    @JvmStatic
    fun sendMessage(label: String, value: Any?, tag: String?) = logValue(label, value, tag)

    @JvmStatic
    fun appendAndLogInt(label: String, sb: StringBuilder, value: Int, logger: Logger2, tag: String?) =
        logAppended(label, sb, value, logger, tag)

    /** logAppended under the name that the recording screen (LiveRoomFragment, as LogBuilders) calls. */
    @JvmStatic
    fun logBoolean(label: String, sb: StringBuilder, value: Boolean, logger: Logger2, tag: String?) =
        logAppended(label, sb, value, logger, tag)
}
