/*
 * Defines a proto3 message with no declared fields, so all its content is whatever unknown fields
 * were read, and its ADAPTER writes and reads only those bytes. Equality and hashing depend on
 * unknownFields alone. newBuilder always throws, and redact returns an instance with no bytes at
 * all.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import strings.StringDecoder

class EmptyRequest2(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyRequest2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws an AssertionError; with no fields to change, the constructor is the only way
     * to build an instance.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyRequest2) return false
        return unknownFields == other.unknownFields
    }

    /**
     * No cached value is kept here; the result is just the hash of the unknown bytes, recomputed
     * on each call.
     */
    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        // Returns the same text for every instance; the unknown bytes are never shown.
        return StringDecoder.decode("ARt}esrRa{ropopg")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyRequest2> = object : ProtoAdapter<EmptyRequest2>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyRequest2::class,
            StringDecoder.decode("tge.aigeRelci.RsoipAopp.rpahpo/rsogam.youti"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aremtp_pitrio/.apovoor")
        ) {
            // The size is the length of the retained unknown bytes alone, so an instance built
            // with the default constructor encodes to 0 bytes.
            override fun encodedSize(value: EmptyRequest2): Int {
                var size = 0
                size += value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyRequest2) {
                writer.writeBytes(value.unknownFields)
            }

            // With nothing else to write, the reverse writer gets the same single call as the
            // forward one.
            override fun encode(writer: ReverseProtoWriter, value: EmptyRequest2) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyRequest2 {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // No tag is known to this message, so every field read is kept in the
                    // unknown-field buffer and none is dropped.
                    reader.readUnknownField(tag)
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return EmptyRequest2(
                    unknownFields = unknownFields
                )
            }

            // Discards all retained bytes, so the redacted instance always encodes to zero bytes.
            override fun redact(value: EmptyRequest2): EmptyRequest2 = EmptyRequest2(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
