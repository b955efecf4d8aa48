/*
 * EmptyMessage4 is a Wire proto3 message with no declared fields, so its whole state is the
 * unknown-field bytes it carries. The companion ADAPTER, which is passed to the Message base
 * class, sizes, encodes, decodes and redacts it. Decoding keeps every tag it reads, so data
 * written by a richer schema survives a decode and re-encode round trip.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage4(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage4, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and is hidden from Kotlin callers. Instances are built with the constructor
     * instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Equality rests only on the carried unknown bytes. Two instances decoded from different
     * payloads are unequal, even though neither has a declared field.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage4) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash comes from the same single input as equals, so the two stay consistent.
     */
    public override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        return result
    }

    public override fun toString(): String = Lookups.StringTable.unscramble("QRe}eerRy{taqebu")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EmptyMessage4> = object : ProtoAdapter<EmptyMessage4>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage4::class,
            Lookups.StringTable.unscramble("tge.aiueRelci.ReoipQapp.rqahbo/tsegym.youei"),
            Syntax.PROTO_3,
            null,
            Lookups.StringTable.unscramble("aae.olaoctprtb/rpi_el")
        ) {

            // With no declared fields, the encoded size is just the length of the unknown bytes.
            public override fun encodedSize(`value`: EmptyMessage4): Int {
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: EmptyMessage4): Unit {
                writer.writeBytes(value.unknownFields)
            }

            // Only one chunk is written, so the reverse writer gives the same layout as the
            // forward one.
            public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage4): Unit {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is treated as unknown and kept, so the returned message re-encodes to
            // equivalent bytes.
            public override fun decode(reader: ProtoReader): EmptyMessage4 {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage4(
                    unknownFields = unknownFields
                )
            }

            // Redaction drops all carried bytes, which leaves a message equal to a freshly
            // constructed default one.
            public override fun redact(`value`: EmptyMessage4): EmptyMessage4 = EmptyMessage4(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
