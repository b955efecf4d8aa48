package apputil

import app.util3.AppUtils
import app.util3.Logger2

object IntLogger {
    /** Appends label and value to sb, and logs the text under tag. */
    @JvmStatic
    fun appendAndLog(label: String, sb: StringBuilder, value: Any?, tag: String) {
        Logger2.i(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }
}
