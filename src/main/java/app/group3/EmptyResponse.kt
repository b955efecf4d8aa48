/*
 * A protobuf message with no declared fields, with a Wire adapter that converts it to and from
 * bytes. All content read from the wire is held in unknownFields. The same bytes are written back
 * on encode and drive equality and hashing.
 */
package app.group3

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyResponse(
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<EmptyResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * This type has no builder, and calling this always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = AppUtils.unscramble("UepRprf}ostoG{nIpaud")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyResponse> = object :
            ProtoAdapter<EmptyResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyResponse::class,
            AppUtils.unscramble("tge.ahrUepRelci_.Gnygocutf.i.poppadoatropuspoa/psmoIg"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            // The encoded size equals the length of the retained unknown bytes, because there are
            // no declared fields to add.
            override fun encodedSize(`value`: EmptyResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EmptyResponse) {
                // The reverse writer gets the same single block of bytes, so both encode paths
                // produce identical output.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyResponse {
                // Each tag is read as an unknown field and collected, so a message with extra
                // fields survives a decode and re-encode intact.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyResponse(
                    unknownFields = unknownFields
                )
            }

            // Redaction returns a fresh instance with no unknown bytes, whatever the input held.
            override fun redact(`value`: EmptyResponse): EmptyResponse = EmptyResponse(
                ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
