/*
 * Represents a protobuf message without declared fields, whose only content is the bytes of
 * unrecognized fields met while decoding. The adapter stores every incoming field in that buffer
 * and writes it back verbatim, so nothing is lost between reading and re-encoding.
 */
package app.live.proto2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message without fields; only unknown fields are carried along.
 */
@Suppress("DEPRECATION")
class EmptyResponse(
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<EmptyResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, because builders are not supported; create instances with the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse) return false
        // Equality depends only on the preserved bytes, so two instances decoded from different
        // input are not equal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Produces a constant string with no per-instance content, so unknown bytes are not exposed.
     */
    override fun toString(): String = AppUtils.decodeString("PacsrTRck}iutese{hp")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyResponse> = object : ProtoAdapter<EmptyResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyResponse::class,
            AppUtils.decodeString("tge.aiuskpopmlrTR.ip.esgoeipsvcoialPy.eh/cctae"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("airi.pplot/eov")
        ) {
            // The encoded size equals the preserved byte count, so an empty instance contributes
            // nothing to an enclosing message.
            override fun encodedSize(value: EmptyResponse): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyResponse {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // The reader signals the end of the message with -1.
                    if (tag == -1) break
                    // No tag is declared, so each one is kept as an unknown field for the result
                    // below.
                    reader.readUnknownField(tag)
                }
                return EmptyResponse(reader.endMessageAndGetUnknownFields(token))
            }

            // Produces a new instance with all preserved bytes removed.
            override fun redact(value: EmptyResponse): EmptyResponse = EmptyResponse(okio.ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
