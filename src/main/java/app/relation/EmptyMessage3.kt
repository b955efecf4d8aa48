/*
 * Defines a protobuf message with no declared fields, so every byte it reads is kept as unknown
 * fields and written back unchanged. The companion ADAPTER does all encoding and decoding. The
 * class itself only carries those raw bytes and bases equality, hashing and redaction on them.
 */
package app.relation

import app.strings.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Simple empty message
 */
class EmptyMessage3(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage3, Nothing>(ADAPTER, unknownFields) {

    /**
     * The builder type argument is Nothing, so this always throws and instances have to come from
     * the constructor or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage3) return false
        // With no declared fields, equality comes down to the kept unknown bytes, so instances
        // decoded from different payloads are unequal.
        return (unknownFields == other.unknownFields)
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = StringDecoder.decode("Aviln}edi{UesoapnpRrRopbtn")

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage3::class,
            StringDecoder.decode("tge.aeopUdts.ao.irblRoiptonoesrAing/.Rycneolnlppapeimvipa"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: EmptyMessage3): Int {
                // The size is just the length of the unknown bytes, for example 0 for an instance
                // built with the default empty ByteString.
                return value.unknownFields.size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage3 {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // Wire's ProtoReader returns -1 once the enclosing message's bytes are used
                    // up. Every other tag is recorded by readUnknownField and collected by
                    // endMessageAndGetUnknownFields below.
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                return EmptyMessage3(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops the unknown bytes, so every redacted instance equals a default one.
            override fun redact(value: EmptyMessage3): EmptyMessage3 = EmptyMessage3(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
