/*
 * Adapts an error callback to a message-only one, discarding the ErrorCode2.
 */
package app.chat.transport

import app.errors2.ErrorCode2

class ChatCallbackAdapter(private val callback: (String) -> Unit) : (ErrorCode2, String) -> Unit {
    override fun invoke(errorCode: ErrorCode2, message: String) {
        callback(message)
    }
}
