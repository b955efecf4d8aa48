package textjoin

import app.util3.AppUtils

/** A toString step: appends the value, then the unscrambled label of the next field. */
fun StringBuilder.appendStringAndText(value: Any?, tail: String): StringBuilder =
    append(value).append(AppUtils.unscramble(tail))
