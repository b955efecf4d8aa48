package com.normetra.app.live.lib_commons.websocket.data

/**
 * Websocket failure codes that the client gives itself, apart from the statuses that the server
 * sends (1 is success): ClientReject is a request that the socket refused to send.
 */
enum class WsErrorCode(val code: Int) {
    ClientReject(-1)
}
