package app.holder3

import app.model5.PayloadType

/**
 * ### PayloadDecoder
 *
 * Decodes payload data into a string representation based on its [PayloadType].
 */
object PayloadDecoder : PayloadReader {

    fun decode(
        payload: ByteArray,
        payloadType: PayloadType
    ): String {
        // With no else branch, this when must cover every PayloadType, so any new type has to be
        // handled here before it compiles.
        return when (payloadType) {
            PayloadType.JSON -> payload.decodeToString()
            PayloadType.PROTOBUF -> String(payload, Charsets.UTF_8)
        }
    }
}
