/*
 * Lazily resolves the WebSocket service base URL once, on first access.
 */
package app.websocket

import app.api.ServiceType

object ClientHolder {
    val factory : Lazy<Any> = lazy {
        ServiceType.WebSocket.baseUrl()
    }
}
