/*
 * Wire-based protobuf message with no declared fields. Its ADAPTER only preserves unknownFields:
 * it sizes them, writes them in both encode paths, and decode collects every tag into them. equals
 * and hashCode therefore depend only on those bytes, and redact clears them.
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

class EmptyRequest(unknownFields : ByteString = ByteString.EMPTY): Message<EmptyRequest, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyRequest> = object : ProtoAdapter<EmptyRequest>(
            FieldEncoding.LENGTH_DELIMITED, // encoding
            EmptyRequest::class, // type
            "tge.ao.baoRelcioObpygoceno.i.teqpuanaplopCstoi/pemGun".unscramble(), // type_url
            Syntax.PROTO_3, // syntax
            null, // default instance
            "ao.our/pctnooipp".unscramble(), // source file
        ) {
            // The size is just the length of the preserved unknown bytes, so a message built with
            // the default constructor has size 0.
            override fun encodedSize(value : EmptyRequest) = value.unknownFields.size

            override fun encode(writer : ProtoWriter, value : EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer : ReverseProtoWriter, value : EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag goes to readUnknownField, because this message defines no fields of its
            // own.
            override fun decode(reader : ProtoReader) : EmptyRequest {
                val unknownFields = reader.forEachTag { tag: Int ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyRequest(unknownFields)
            }

            override fun redact(value: EmptyRequest): EmptyRequest {
                return EmptyRequest(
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
        if (other !is EmptyRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is recomputed on each call from unknownFields and is not cached.
     */
    override fun hashCode() = unknownFields.hashCode()

    override fun toString() = "GtbuetnoqbeRapeCOnlao}i{".unscramble()
}
