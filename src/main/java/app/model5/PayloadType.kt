package app.model5

/**
 * How an RPC frame's payload is encoded: Wire protobuf bytes or JSON text.
 */
enum class PayloadType {
    PROTOBUF,
    JSON,
}
