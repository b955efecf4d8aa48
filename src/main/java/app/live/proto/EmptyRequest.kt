/*
 * Represents a message with no declared fields whose adapter still round-trips any tags that
 * arrive. It stores them as unknown bytes and writes them back unchanged. Equality, hashing and
 * encoded size depend on those bytes alone, so two decoded instances are equal only if their
 * payloads matched byte for byte.
 */
package app.live.proto

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyRequest(unknownFields: ByteString = ByteString.EMPTY) : Message<EmptyRequest, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is EmptyRequest -> false
        unknownFields != other.unknownFields -> false
        else -> true
    }

    /**
     * The hash is computed from the unknown bytes on each call and is not cached in the base
     * hashCode field.
     */
    override fun hashCode(): Int = unknownFields.hashCode()
    /**
     * No builder is provided, so any call throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    override fun toString(): String = StringDecoder2.decode("IanRnem}Fsiet{aGptui")
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyRequest> = object : ProtoAdapter<EmptyRequest>(
            FieldEncoding.LENGTH_DELIMITED, EmptyRequest::class,
            StringDecoder2.decode("tge.aintGs.ao.Iemplmiiaeiiteo/iRpunsao.guhpFycp"),
            Syntax.PROTO_3, null, StringDecoder2.decode("aremtp_pitrio/.apovoor")
        ) {
            // The encoded length equals the unknown byte count, so an instance built with defaults
            // encodes to zero bytes.
            override fun encodedSize(value: EmptyRequest): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag goes to readUnknownField, so no field is rejected or interpreted. The loop
            // ends when nextTag returns -1.
            override fun decode(reader: ProtoReader): EmptyRequest {
                val token = reader.beginMessage()
                while (true) {
                    val tag: Int = reader.nextTag()
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                return EmptyRequest(reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction yields an instance that encodes to nothing.
            override fun redact(value: EmptyRequest): EmptyRequest = EmptyRequest(ByteString.EMPTY)
        }
    }
}
