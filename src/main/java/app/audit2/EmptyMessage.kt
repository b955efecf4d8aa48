/*
 * Models a proto3 message with no declared fields: it only carries whatever unknown-field bytes
 * were read, and ADAPTER writes those bytes back unchanged.
 */
package app.audit2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString
import app.util3.AppUtils

class EmptyMessage(

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, because the builder type is Nothing.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed from unknownFields on every call rather than cached, consistent with equals, which
     * compares only those bytes.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is fixed and shows no unknown fields, so unequal instances print the same.
     */
    public override fun toString(): String = AppUtils.unscramble("QDADeeltqydRaauirauyt}i{")

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                EmptyMessage::class,
                 AppUtils.unscramble("tge.adQDADe.ao..adaep/iyiqgmnltopetoiiycyluprsRaimua"),
                PROTO_3,
                null,
                AppUtils.unscramble("adppitmo.a/noir")
            ) {
            override fun encodedSize(value: EmptyMessage): Int {
                // The size is just the length of the retained unknown bytes, so an instance built
                // with defaults encodes to zero bytes.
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
                // With no declared tags, every tag goes to readUnknownField and forEachTag returns
                // all of them as the message's bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage(
                    unknownFields = unknownFields
                )
            }

            // Dropping all unknown bytes leaves a message that encodes to nothing.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(

                unknownFields = ByteString.EMPTY
            )
        }
    }
}
