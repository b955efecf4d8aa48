package textbuild

import app.util3.AppUtils

/** The last toString step: appends the value and the unscrambled closing text, and returns the whole text. */
fun StringBuilder.appendStringAndBuild(value: Any?, tail: String): String =
    append(value).append(AppUtils.unscramble(tail)).toString()
