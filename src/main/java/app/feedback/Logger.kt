/*
 * Forwards every log call to an AnalyticsLogger obtained from ChatUtils.getJointService, so
 * callers can log through this object without looking up the service themselves.
 */
package app.feedback

import app.bridge4.AnalyticsLogger
import app.chat.compose.ChatUtils

object Logger : AnalyticsLogger {
    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: Logger = this

    /**
     * The lookup runs on the first log call rather than when the object loads, and later calls
     * reuse the same delegate.
     */
    private val delegate: Lazy<AnalyticsLogger> = lazy { ChatUtils.getJointService(AnalyticsLogger::class.java) }

    fun getDelegate(): AnalyticsLogger {
        return delegate.value
    }

    override fun d(tag: String, msg: String) {
        getDelegate().d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        getDelegate().e(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        getDelegate().i(tag, msg)
    }

    override fun v(tag: String, msg: String) {
        getDelegate().v(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        getDelegate().w(tag, msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        getDelegate().e(tag, msg, tr)
    }

}
