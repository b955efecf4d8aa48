/*
 * Defines a protobuf message with no declared fields, together with its Wire adapter. Any field
 * found on the wire is kept as raw unknown-field bytes and written back unchanged on encode.
 * Equality, hashing, size and encoding all depend only on those retained bytes. Builders are not
 * supported, so instances are created through the constructor or the adapter's decode.
 */
package app.live.proto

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
    /**
     * There are no declared fields, so only the retained unknown-field bytes are compared. Two
     * instances decoded from identical input are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Derived from the same bytes that equals compares, which keeps hashing consistent with
     * equality.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Always throws, so callers must use the constructor instead of a builder.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun toString(): String = AppUtils.decodeString("Goo}meRRo{fnqtIe")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> =
            object : ProtoAdapter<EmptyMessage>(
                FieldEncoding.LENGTH_DELIMITED, 
                EmptyMessage::class, 
                AppUtils.decodeString("tge.aiemRelci.oeoipGnpp.RqahIo/fstgom.youoi"),
                Syntax.PROTO_3, 
                null,
                AppUtils.decodeString("aremtp_pitrio/.apovoor"),
            ) {
                // The size is just the retained byte count, so a default instance measures 0 and
                // encodes to nothing.
                override fun encodedSize(value: EmptyMessage): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                    writer.writeBytes(value.unknownFields)
                }

                // The unknown bytes are the only item written, so the reverse writer produces the
                // same output as the forward one.
                override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                    writer.writeBytes(value.unknownFields)
                }

                // Every tag falls through to the else branch, so all incoming fields are preserved
                // as unknown fields rather than dropped.
                override fun decode(reader: ProtoReader): EmptyMessage {
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return EmptyMessage(
                        unknownFields = unknownFields,
                    )
                }

                // Returns a fresh empty instance, discarding every retained byte.
                override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
                    unknownFields = ByteString.EMPTY,
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
