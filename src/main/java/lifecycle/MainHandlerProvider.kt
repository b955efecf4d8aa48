package lifecycle

import android.os.Handler
import android.os.Looper

/**
 * One Handler on the main looper, shared by the callers that post to the main thread; and the
 * bookkeeping of the five-thread worker pool whose tasks run through aZ_2 kind 5 (the names of
 * the threads that finished a task, and the log tag).
 */
object MainHandlerProvider {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val TAG: String = MainHandlerProvider::class.java.simpleName

    /** Guarded by itself. */
    @JvmField
    val threadNames = ArrayList<String>()

    @JvmStatic
    fun mainHandler(): Handler = handler
}
