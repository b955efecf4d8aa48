package app.text

import app.util3.AppUtils

/** Shared step of the log builders: the unscrambled label, the count, the unscrambled tail. */
fun appendCount(label: String, sb: StringBuilder, count: Int, tail: String) {
    sb.append(AppUtils.unscramble(label)).append(count).append(AppUtils.unscramble(tail))
}
