package logging

import app.util3.AppUtils
import app.util3.Logger2

/** Steps of the path and log builders; a scrambled literal is read through the decoder. */
object FieldAppenders {
    /** The builder's text with the suffix after it. */
    @JvmStatic
    fun appendSuffix(suffix: String, sb: StringBuilder): String = sb.append(AppUtils.unscramble(suffix)).toString()

    /** Appends value and logs the line under the tag. */
    @JvmStatic
    fun appendAndLog(sb: StringBuilder, value: Any?, tag: String?) {
        Logger2.d(tag, sb.append(value).toString())
    }

    /** Two labelled values as one text: label, value, second label, second value; the labels read through the decoder. */
    @JvmStatic
    fun appendTwo(label: String, sb: StringBuilder, value: Any?, label2: String, value2: Any?): String =
        sb.append(AppUtils.unscramble(label)).append(value).append(AppUtils.unscramble(label2)).append(value2).toString()
}
