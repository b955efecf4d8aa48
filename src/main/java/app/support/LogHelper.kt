package app.support

import app.util3.AppUtils
import app.util3.Logger2

/** Shared step of the room logs: the unscrambled label and the value, logged under tag. */
object LogHelper {
    @JvmStatic
    fun logWithInt(label: String, sb: StringBuilder, value: Int, tag: String?) {
        Logger2.d(tag, sb.append(AppUtils.unscramble(label)).append(value).toString())
    }
}
