/*
 * A protobuf message with no declared fields. It carries only the unknown-field bytes it was built
 * or decoded with. The companion ADAPTER sizes, writes and reads exactly those bytes, so any
 * fields present in a received body survive a decode and re-encode. Equality and hashing depend
 * only on those bytes, and redaction drops them.
 */
package api.freecard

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
    /**
     * Because the message has no declared fields, the unknown-field bytes are the only state a
     * copy can change.
     */
    public fun copy(unknownFields: ByteString = this.unknownFields): EmptyResponse = EmptyResponse(unknownFields)

    /**
     * The message type parameter is Nothing, so no builder exists and every call throws.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyResponse) return false
        // Two instances are equal exactly when their unknown-field bytes are equal, so a decoded
        // instance with extra fields never equals a freshly constructed one.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash comes from the same bytes that equals compares, which keeps the two consistent.
        return unknownFields.hashCode()
    }

    public override fun toString(): String {
        // The returned text never includes the unknown-field bytes, so two unequal instances print
        // the same.
        return AppUtils.decode("RtCpo{rarsorteerFepae}prORd")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyResponse> = object : ProtoAdapter<EmptyResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyResponse::class, 
            AppUtils.decode("tge.aieFaerpgspurCrsoiiRepplm.et.opdycoaaio/rpOhoe.rRt"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("arari_p/rocp.eedtfo")
        ) {
            public override fun encodedSize(value: EmptyResponse): Int {
                // The encoded size is just the retained bytes, for example 5 for an instance
                // decoded from a 5-byte body, and 0 for a new instance.
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: EmptyResponse) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): EmptyResponse {
                // With no known tags, every field read is passed to readUnknownField and kept
                // verbatim in the result.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyResponse(
                    unknownFields = unknownFields
                )
            }

            // The redacted copy keeps no unknown-field bytes.
            public override fun redact(value: EmptyResponse): EmptyResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
