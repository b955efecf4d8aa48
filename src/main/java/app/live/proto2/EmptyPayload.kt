/*
 * Models a protobuf message with no declared fields, so a value is nothing more than the raw bytes
 * of fields the decoder did not recognize. Decoding routes every tag into that buffer, and
 * encoding writes the buffer back unchanged, so an unfamiliar payload survives a read-then-write
 * round trip.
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
class EmptyPayload(
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<EmptyPayload, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported: this always throws AssertionError, so instances come only from
     * the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyPayload) return false
        // Two instances are equal only when their preserved bytes match exactly.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Returns a fixed string, so the preserved bytes never appear in log output.
     */
    override fun toString(): String = AppUtils.decodeString("Pne}tsCRo{unppio")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyPayload> = object : ProtoAdapter<EmptyPayload>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyPayload::class,
            AppUtils.decodeString("tge.aiotRelci.nsoipPnpp.Cpalio/uspgom.yoeev"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("airi.pplot/eov")
        ) {
            // With no declared fields, the size is just the preserved bytes; an instance without
            // any encodes to zero bytes.
            override fun encodedSize(value: EmptyPayload): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyPayload) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyPayload) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyPayload {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message's bytes.
                    if (tag == -1) break
                    // Every tag is unknown here, so each field is captured into the buffer that
                    // endMessageAndGetUnknownFields returns.
                    reader.readUnknownField(tag)
                }
                return EmptyPayload(reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction discards all preserved bytes and leaves an empty message.
            override fun redact(value: EmptyPayload): EmptyPayload = EmptyPayload(okio.ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
