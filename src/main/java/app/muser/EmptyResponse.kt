/*
 * Represents a proto3 message with no declared fields and moves it to and from the wire through
 * the companion ADAPTER. Every tag the decoder meets is kept as unknown bytes, which both encode
 * methods write back out, so fields read in are carried through a re-encode. newBuilder always
 * throws, so the constructor and copy are the only ways to build one.
 */
package app.muser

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
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Computed from the unknown bytes on every call rather than cached in super.hashCode. This
     * stays consistent with equals, because those bytes are the message's only content.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = AppUtils.decode("RtAn}Utprier{cosRpeos")

    fun copy(unknownFields: ByteString = this.unknownFields) = EmptyResponse(unknownFields = unknownFields)

    companion object {
        @JvmField

        val ADAPTER: ProtoAdapter<EmptyResponse> = object : ProtoAdapter<EmptyResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyResponse::class,

            AppUtils.decode("tge.auRtAnpgspeorR.p/rUiei.ptoo.coisymocempresasl"),
            Syntax.PROTO_3,
            null,
            AppUtils.decode("asri.ppuot/roe")
        ) {
            // The size is just the unknown byte count, so a message built with defaults encodes to
            // zero bytes.
            override fun encodedSize(value: EmptyResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyResponse {
                // Every tag falls to readUnknownField, so no field is ever dropped or rejected
                // here.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyResponse(
                    unknownFields = unknownFields
                )
            }

            // Redaction yields a message equal to EmptyResponse(), since unknown bytes are all it
            // holds.
            override fun redact(value: EmptyResponse): EmptyResponse = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
