package lifecycle

import android.os.Handler
import android.os.Looper

/** One Handler on the main looper, shared by the callers that post to the main thread. */
object MainHandlerProvider {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun mainHandler(): Handler = handler
}
