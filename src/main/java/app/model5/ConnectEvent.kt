package app.model5

/** A change of the persistent connection's state, in the order a connection goes through them. */
enum class ConnectEvent {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
}
