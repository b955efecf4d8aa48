package app.strings

import app.util3.AppUtils

/** Shared steps of the log builders: a scrambled text is unscrambled, a value appended as it is. */
object StringBuilders {
    /** A builder that starts with label. */
    @JvmStatic
    fun startWith(label: String?): StringBuilder = StringBuilder().append(label)

    /** Appends the unscrambled tail, and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(tail: String, sb: StringBuilder): String = sb.append(AppUtils.unscramble(tail)).toString()
}
