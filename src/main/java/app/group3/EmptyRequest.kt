/*
 * A protobuf message with no declared fields, paired with a Wire adapter that reads and writes it.
 * Decoding keeps every tag it meets as unknownFields. Encoding writes those bytes back unchanged,
 * so an instance passes on whatever fields a sender put in it. Equality and hashing depend only on
 * those retained bytes.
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

class EmptyRequest(
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<EmptyRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for this type, so any call throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = AppUtils.unscramble("Rtp}GsoRr{uoppre")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyRequest> = object :
            ProtoAdapter<EmptyRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyRequest::class,
            AppUtils.unscramble("tge.ahrRtppgsptprR.p/_eoei.uroogGoipycucomp.osaal"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            // With no known fields, the size is just the retained unknown bytes, and an instance
            // built with the default has size 0.
            override fun encodedSize(`value`: EmptyRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EmptyRequest) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyRequest {
                // Every tag is treated as unknown and kept, so nothing read is dropped when the
                // message is encoded again.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyRequest(
                    unknownFields = unknownFields
                )
            }

            // Redaction ignores the input and discards its retained bytes, giving an instance
            // equal to one built with no arguments.
            override fun redact(`value`: EmptyRequest): EmptyRequest = EmptyRequest(
                ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
