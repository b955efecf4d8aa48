package com.normetra.app.live.lib_commons.websocket.data

/**
 * The state of the websocket connection, from idle through connecting and ready to closing, closed or failed;
 * Disable means that the connection is not to be made at all.
 */
enum class AliveStatus {
    Idle,
    Connecting,
    Ready,
    Closing,
    Closed,
    Failure,
    Disable
}
