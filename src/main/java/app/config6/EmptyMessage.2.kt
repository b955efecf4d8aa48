package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is not cached and depends only on the unknown fields, which keeps it consistent
     * with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is constant and does not show any unknown fields.
     */
    override fun toString(): String = AppUtils.decodeString("GcnupReoooeAtPqhcorItenfdrn}I{")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            AppUtils.decodeString("tge.aptGcnupRelcie.hrPo.p/fercfosaeIoyipAdqoutemtIanpanrgeoo.op"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("al.oir/pcttnoiep"),
        ) {
            // The size is only the unknown bytes, so an instance with no unknown fields encodes to
            // 0 bytes.
            override fun encodedSize(value: EmptyMessage): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage {
                // This type has no known tags, so every field read goes into unknownFields. Those
                // fields survive re-encoding byte for byte.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage(
                    unknownFields = unknownFields,
                )
            }

            // A redacted instance carries no bytes, so all redacted instances are equal.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
