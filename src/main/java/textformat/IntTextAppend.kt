package textformat

import app.util3.AppUtils

/** A toString step: appends the number, then the unscrambled label of the next field. */
fun StringBuilder.appendIntAndText(value: Int, tail: String): StringBuilder =
    append(value).append(AppUtils.unscramble(tail))
