package app.model5

/**
 * The priority a gateway request is queued with; the clients send their calls at MIDDLE.
 */
enum class RequestOptions {
    MIDDLE
}
