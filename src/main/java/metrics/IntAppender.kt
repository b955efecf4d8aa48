package metrics

import app.util3.AppUtils

/** Appends a scrambled label, an int and a scrambled suffix to a log line, the labels read through the decoder. */
object IntAppender {
    @JvmStatic
    fun append(label: String, builder: StringBuilder, value: Int, suffix: String): StringBuilder =
        builder.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(suffix))
}
