package com.normetra.app.live.lib_commons.websocket.data

/**
 * The reply of the request for the websocket address: its data carries the address to connect to.
 */
data class WsBody(val data: Data? = null) {
    data class Data(val wsUrl: String? = null)
}
