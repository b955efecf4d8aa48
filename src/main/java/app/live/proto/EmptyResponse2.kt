/*
 * Defines a proto3 message with no declared fields, whose only content is the unknown fields kept
 * from decoding. Its ADAPTER copies those bytes through on encode and gathers every incoming field
 * into them on decode. equals and hashCode compare only those bytes, newBuilder always throws, and
 * redact empties them.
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

class EmptyResponse2(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyResponse2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws an AssertionError; instances come only from the constructor or from
     * ADAPTER.decode.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse2) return false
        // Two instances are equal exactly when their retained unknown bytes match, including two
        // empty ones.
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int {
        // The hash of the unknown bytes is recomputed on each call rather than cached.
        var result = unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        // Returns fixed text for every instance; retained unknown bytes do not appear in it.
        return StringDecoder.decode("AtapeG{FRpsnccue}m")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyResponse2> = object : ProtoAdapter<EmptyResponse2>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyResponse2::class,
            StringDecoder.decode("tge.aicFmyoi/ieGpgc.caepipRlptpoA.hems.saunou"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aremtp_pitrio/.apovoor")
        ) {
            // The size equals the count of retained unknown bytes, 0 for an instance built with no
            // arguments.
            override fun encodedSize(value: EmptyResponse2): Int {
                var size = 0
                size += value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyResponse2) {
                writer.writeBytes(value.unknownFields)
            }

            // The whole encoding is one byte block, so the reverse writer needs no reordering.
            override fun encode(writer: ReverseProtoWriter, value: EmptyResponse2) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyResponse2 {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Every field is unknown here, so each one read is kept in the unknown-field
                    // buffer for endMessageAndGetUnknownFields to return.
                    reader.readUnknownField(tag)
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return EmptyResponse2(
                    unknownFields = unknownFields
                )
            }

            // Drops every retained byte, so a redacted instance encodes to nothing and equals any
            // other empty instance.
            override fun redact(value: EmptyResponse2): EmptyResponse2 = EmptyResponse2(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
