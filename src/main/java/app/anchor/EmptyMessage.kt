/*
 * Models a protobuf message with no declared fields: the adapter reads every incoming tag as an
 * unknown field and writes those raw bytes back unchanged, so a decode followed by an encode
 * reproduces the input bytes. Instances have no builder, compare and hash by their unknown-field
 * bytes alone, and lose those bytes on redaction.
 */
package app.anchor

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class EmptyMessage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so no builder exists and this call always throws; instances
     * come only from the constructor.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is fixed and ignores unknownFields, so two unequal instances print the same.
     */
    public override fun toString(): String = AppUtils.decode("LnRlRihalsre}eeclo{BlqAct")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyMessage> = object :
                ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyMessage::class, 
            AppUtils.decode("tge.an.Arllpgsphsoleoiircaqlmohe.oLeyciBacl/Rpcaoe.nRt"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("an.ocr/patrooihp")
        ) {
            public override fun encodedSize(`value`: EmptyMessage): Int {
                // With no declared fields the size is just the retained unknown bytes; it must
                // match what both encode overloads write, or length prefixes of enclosing messages
                // go wrong.
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: EmptyMessage): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): EmptyMessage {
                // Every tag goes to readUnknownField, so the returned bytes hold every field read.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage(unknownFields)
            }

            // Redaction drops the only data this message carries.
            public override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
