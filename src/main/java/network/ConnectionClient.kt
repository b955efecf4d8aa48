package network

import java.io.IOException

/**
 * A connection's client side: the handler that its I/O errors go to. RunnableDispatcherThree's
 * last branch hands it an IOException and logs a handler that fails under LOG_TAG.
 */
class ConnectionClient(@JvmField val errorHandler: ErrorHandler) {

    /** Takes the connection's I/O errors. */
    fun interface ErrorHandler {
        fun onError(error: IOException)
    }

    companion object {
        const val LOG_TAG = "ConnectionClient"
    }
}
