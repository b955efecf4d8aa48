/*
 * Wire-based protobuf message with no declared fields. Its ADAPTER keeps only unknownFields: it
 * measures them, writes them in both the forward and reverse encoders, gathers every decoded tag
 * into them, and clears them on redact. The equality and hash checks rely on those bytes alone.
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

class EmptyResponse(unknownFields : ByteString = ByteString.EMPTY) : Message<EmptyResponse, Nothing>(ADAPTER,
    unknownFields) {
    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<EmptyResponse> = object : ProtoAdapter<EmptyResponse>(
            FieldEncoding.LENGTH_DELIMITED,  // encoding
            EmptyResponse::class,  // type
            "tge.ao.sune.ao.neogep/pUnqgmoCaopeIoirycolGptsRBiupc".unscramble(),  // type_url
            Syntax.PROTO_3,  // syntax
            null,  // default instance
            "ao.our/pctnooipp".unscramble(),  // source file
            ) {
            // The size equals the length of unknownFields, which is 0 for a default-constructed
            // instance.
            override fun encodedSize(value : EmptyResponse) : Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer : ProtoWriter, value : EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }
            override fun encode(writer : ReverseProtoWriter, value : EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // Every field read is unknown here, so all of them are kept and written back out
            // unchanged on re-encode.
            override fun decode(reader : ProtoReader) : EmptyResponse {
                val unknownFields = reader.forEachTag { tag : Int ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyResponse(unknownFields)
            }

            // The redacted copy drops all preserved bytes.
            override fun redact(value : EmptyResponse): EmptyResponse {
                return EmptyResponse(
                    unknownFields = ByteString.EMPTY)
            }
        }

        private const val serialVersionUID : Long = 0
    }

    /**
     * Builders are not supported, so any call throws AssertionError.
     */
    override fun newBuilder() : Nothing {
        throw AssertionError(
            "Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a".unscramble())
    }

    override fun equals(other : Any?) : Boolean {
        if (other === this) return true
        if (other !is EmptyResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash comes straight from unknownFields on each call and is not cached.
     */
    override fun hashCode() : Int {
        return unknownFields.hashCode()
    }

    override fun toString() : String {
        return "GepBqUua}Cneoeo{IrsnRtg".unscramble()
    }
}
