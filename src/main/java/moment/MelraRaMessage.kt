/*
 * Defines an immutable protobuf message with a single optional nested MelraRaEvent under tag 1,
 * and keeps any bytes it does not recognise as unknownFields. The companion ADAPTER handles every
 * step of serialization: encodedSize predicts the byte length, the two encode overloads write the
 * bytes, decode parses them, and redact strips them. Both encode overloads emit the same bytes.
 * They call in opposite orders because ReverseProtoWriter fills its output from the end. There is
 * no builder, so any change means constructing a new instance.
 */
package moment

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

public class MelraRaMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.moment.MelraRaInfo#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    public val info: MelraRaEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MelraRaMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * The return type Nothing means this always throws, so callers must use the constructor to
     * derive a modified message.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaMessage) return false
        // Unknown fields count toward equality, so two messages with equal info but different
        // preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (info != other.info) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed. For example, with info
        // null the result is unknownFields.hashCode() * 37. If that product happens to be 0, it is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (info != null) result += StringDecoder.decode("ino=f") + info
        return result.joinToString(prefix = StringDecoder.decode("Peo{ARknMpitscci"),
                separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MelraRaMessage> = object : ProtoAdapter<MelraRaMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            MelraRaMessage::class,
            StringDecoder.decode("tge.ai.MipopmpPAR.ipmesgokcpsctoikley.ec/cinao"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("ai.ocr/pptemoikp")
        ) {
            public override fun encodedSize(`value`: MelraRaMessage): Int {
                var size = value.unknownFields.size
                // Tag 1 is counted only when info is non-null, which matches both encode
                // overloads. A mismatch would corrupt the length prefix written by any enclosing
                // message.
                if (value.info != null) size += MelraRaEvent.ADAPTER.encodedSizeWithTag(1, value.info)
                return size
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: MelraRaMessage): Unit {
                // The reverse writer prepends, so unknown bytes written first end up last, giving
                // the same layout as the forward overload below.
                writer.writeBytes(value.unknownFields)
                if (value.info != null) MelraRaEvent.ADAPTER.encodeWithTag(writer, 1, value.info)
            }

            public override fun encode(writer: ProtoWriter, `value`: MelraRaMessage): Unit {
                if (value.info != null) MelraRaEvent.ADAPTER.encodeWithTag(writer, 1, value.info)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): MelraRaMessage {
                var info: MelraRaEvent? = null
                // forEachTag returns the skipped fields as bytes. If tag 1 appears more than once,
                // the last decoded value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> info = MelraRaEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MelraRaMessage(
                    info = info,
                    unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes and passes info through its own adapter's redact. A null
            // info stays null.
            public override fun redact(`value`: MelraRaMessage): MelraRaMessage = MelraRaMessage(
                info = value.info?.let(MelraRaEvent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
