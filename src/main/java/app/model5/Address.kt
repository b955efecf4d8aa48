package app.model5

/**
 * How an RPC call is sent: over the persistent connection or as a one-off request, each with a
 * variant that goes ahead of queued calls. DispatchRequest routes by ordinal: PERSISTENT comes first.
 */
enum class Address {
    PERSISTENT,
    PERSISTENT_PRECEDE,
    INCONSTANT,
    INCONSTANT_PRECEDE,
}
