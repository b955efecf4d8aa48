/*
 * Wire-based protobuf message with no declared fields. Its adapter carries unknownFields through
 * intact: the size is their length, both encode paths write them, and decode gathers every tag it
 * meets into them. Equality and hashing also depend only on unknownFields.
 */
package app.coupon2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import util.unscramble

import okio.ByteString

class EmptyMessage(unknownFields : ByteString = ByteString.EMPTY): Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED, // encoding
            EmptyMessage::class, // type
            "tge.ao.sue.ao.neoplmutpeiieno/GRpposUoogCcprycq".unscramble(), // type_url
            Syntax.PROTO_3, // syntax
            null, // default instance
            "ao.our/pctnooipp".unscramble(), // source file
        ) {
            override fun encodedSize(value : EmptyMessage) = value.unknownFields.size

            override fun encode(writer : ProtoWriter, value : EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer : ReverseProtoWriter, value : EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // With no known tags, forEachTag sends every field to readUnknownField, so decoding
            // and then re-encoding gives back the same bytes.
            override fun decode(reader : ProtoReader) : EmptyMessage {
                val unknownFields = reader.forEachTag { tag: Int ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage(unknownFields)
            }

            // Redaction leaves nothing: the result has empty unknownFields.
            override fun redact(value: EmptyMessage): EmptyMessage {
                return EmptyMessage(
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID : Long = 0
    }

    /**
     * Builders are not supported, so any call throws AssertionError.
     */
    override fun newBuilder() = throw AssertionError(
        "Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a".unscramble())

    override fun equals(other : Any?) : Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is computed fresh on each call from unknownFields, with no caching.
     */
    override fun hashCode() = unknownFields.hashCode()

    override fun toString() = "GepqUu{rRseoteCn}o".unscramble()
}
