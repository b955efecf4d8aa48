/*
 * Pairs a HandlerThread with its Handler as mutable fields; equality and hashing combine both,
 * with null hashing as 0, so two handles match only when thread and handler are both equal.
 */
package app.media7

import android.os.Handler
import android.os.HandlerThread
import app.util3.AppUtils

class WorkerThreadHandle {
    var thread: HandlerThread? = null
    var handler: Handler? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkerThreadHandle) return false
        return thread == other.thread && handler == other.handler
    }

    override fun hashCode(): Int {
        var result = thread?.hashCode() ?: 0
        result = 31 * result + (handler?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return AppUtils.decode("Hedh=rral(aldedernotH") + thread + AppUtils.decode(",d enal=hr") + handler + AppUtils.decode(")")
    }
}
