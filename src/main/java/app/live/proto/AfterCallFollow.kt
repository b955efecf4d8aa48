/*
 * Defines a proto3 message holding one optional nested AnchorInfo2 under tag 1, plus any
 * unrecognised bytes kept as unknownFields. The companion ADAPTER does all the wire work.
 * encodedSize and both encode paths skip follow_data when it is null, decode rebuilds an instance
 * tag by tag, and redact strips the unknown bytes. Instances are immutable and come only from the
 * constructor or decode, because newBuilder always throws.
 */
package app.live.proto

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AfterCallFollow(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.AfterCallActionFollowData#ADAPTER",
        jsonName = "followData",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val follow_data: AnchorInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AfterCallFollow, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so this message has no builder, and a changed value has to be built with the
     * constructor.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.sc("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AfterCallFollow) return false
        // unknownFields take part in equality, so two messages with the same follow_data but
        // different retained unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (follow_data != other.follow_data) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode is a cache where 0 means not yet computed; a hash that really comes out
        // as 0 is recomputed on every call, and gives the same value each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (follow_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (follow_data != null) result += "${StringDecoder2.sc("fwao=dll_toa")}$follow_data"
        return result.joinToString(prefix = StringDecoder2.sc("ACcDflo{larnaaitteAt"),
                separator = StringDecoder2.sc(", "), postfix = StringDecoder2.sc("}"))
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<AfterCallFollow> = object : ProtoAdapter<AfterCallFollow>(
            FieldEncoding.LENGTH_DELIMITED, 
            AfterCallFollow::class, 
            StringDecoder2.sc("tge.aifataelci.Ciaos.tAtgmulyphlpoeD/carinAioop."), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.sc("aari.ppcot/lol")
        ) {
            // Must agree byte for byte with encode: tag 1 is counted only when follow_data is
            // non-null, and the retained unknown bytes are added in full. For a 10-byte nested
            // message the field costs 1 key byte, 1 length byte and 10 bytes, 12 in all.
            public override fun encodedSize(value: AfterCallFollow): Int {
                var size = value.unknownFields.size
                if (value.follow_data != null) size +=
                        AnchorInfo2.ADAPTER.encodedSizeWithTag(1, value.follow_data)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: AfterCallFollow) {
                if (value.follow_data != null) AnchorInfo2.ADAPTER.encodeWithTag(writer, 1,
                        value.follow_data)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown bytes go in first and
            // follow_data last. The finished bytes then have the same order as the forward encode:
            // the known field, then the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, value: AfterCallFollow) {
                writer.writeBytes(value.unknownFields)
                if (value.follow_data != null) AnchorInfo2.ADAPTER.encodeWithTag(writer, 1,
                        value.follow_data)
            }

            public override fun decode(reader: ProtoReader): AfterCallFollow {
                var follow_data: AnchorInfo2? = null
                // forEachTag loops over every field and returns the bytes of the tags handed to
                // readUnknownField. If tag 1 appears twice, the later decode replaces the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> follow_data = AnchorInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AfterCallFollow(
                    follow_data = follow_data,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested message through its own adapter and drops the unknown bytes; a
            // null follow_data stays null.
            public override fun redact(value: AfterCallFollow): AfterCallFollow = AfterCallFollow(
                value.follow_data?.let(AnchorInfo2.ADAPTER::redact),
                ByteString.EMPTY
            )
        }
    }
}
