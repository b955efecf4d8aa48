package app.engine

import app.util3.AppUtils
import app.util3.Logger2

/**
 * A log line made of a scrambled message, read through AppUtils.unscramble, and the value that
 * follows it, written under the caller's tag.
 */
object EngineLogger {

    @JvmStatic
    fun log(message: String, value: Any?, tag: String) {
        Logger2.i(tag, AppUtils.unscramble(message) + value)
    }

    @JvmStatic
    fun trace(message: String, value: Any?, tag: String) {
        Logger2.d(tag, AppUtils.unscramble(message) + value)
    }
}
