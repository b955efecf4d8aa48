/*
 * Holds a level number and two string resource keys as an immutable proto3 message, and the
 * companion ADAPTER converts it to protobuf bytes and back. Only tags 1, 2 and 5 are read into
 * properties. Any other tag, including 3 and 4, is kept in unknownFields and written back after
 * the known fields on encode. Fields equal to their identity value (an empty string, a zero level)
 * are left out of the encoding, and equals, hashCode and toString use the same four values.
 */
package app.currency2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

public class VipLevel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "svipLevelResKey",
        schemaIndex = 0,
    )
    public val svip_level_res_key: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val level: Long = 0L,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "levelBackgroundResKey",
        schemaIndex = 2,
    )
    public val level_background_res_key: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VipLevel, Nothing>(ADAPTER, unknownFields) {
    /**
     * unknownFields take part in the comparison, so two levels with matching keys and level number
     * are still unequal if their retained bytes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VipLevel) return false
        if (unknownFields != other.unknownFields) return false
        if (svip_level_res_key != other.svip_level_res_key) return false
        if (level != other.level) return false
        if (level_background_res_key != other.level_background_res_key) return false
        return true
    }

    /**
     * The hash is memoized in the base class, and a computed value of 0 looks the same as not yet
     * computed, so it is recomputed on every call. Fields are folded in the same order that equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + svip_level_res_key.hashCode()
            result = result * 37 + level.hashCode()
            result = result * 37 + level_background_res_key.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * This type has no builder, so calling this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Both key strings go through sanitize, while level is printed as a plain number.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("sl_kie_pr=lvsveey_e") + sanitize(svip_level_res_key)
        result += StringDecoder.decode("l=eelv") + level
        result += StringDecoder.decode("l_gd_eausvkr=rkbecy_neloe") + sanitize(level_background_res_key)
        return result.joinToString(prefix = StringDecoder.decode("Sni{ovIfp"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Only unknownFields can be swapped, and redact uses this to drop them.
     */
    public fun copy(unknownFields: ByteString = this.unknownFields): VipLevel =
        VipLevel(svip_level_res_key, level, level_background_res_key, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // The size method and both encode methods must check the same conditions, because the size
        // becomes the length prefix when this message is nested inside another.
        @JvmField
        public val ADAPTER: ProtoAdapter<VipLevel> = object : ProtoAdapter<VipLevel>(
            FieldEncoding.LENGTH_DELIMITED, 
            VipLevel::class, 
            StringDecoder.decode("tge.acnpyoi/oSfosiongomIlpv..ocime.mppma"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("acntm.pmoo/orimpo")
        ) {
            // Example: level = 5 adds 2 bytes (the tag-2 key plus one varint byte), and level =
            // 200 adds 3, since 200 needs two varint bytes. A negative level takes 10 varint
            // bytes.
            override fun encodedSize(value: VipLevel): Int {
                var size = value.unknownFields.size
                if (value.svip_level_res_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.svip_level_res_key)
                if (value.level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.level)
                if (value.level_background_res_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.level_background_res_key)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VipLevel) {
                if (value.svip_level_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.svip_level_res_key)
                if (value.level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.level)
                if (value.level_background_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.level_background_res_key)
                writer.writeBytes(value.unknownFields)
            }

            // This writer prepends, so it writes unknownFields first and then runs from the
            // highest tag down, giving the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: VipLevel) {
                writer.writeBytes(value.unknownFields)
                if (value.level_background_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.level_background_res_key)
                if (value.level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.level)
                if (value.svip_level_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.svip_level_res_key)
            }

            // Tags that never arrive leave the starting defaults in place, and a repeated tag
            // keeps its last value.
            override fun decode(reader: ProtoReader): VipLevel {
                var svip_level_res_key = StringDecoder.decode("")
                var level = 0L
                var level_background_res_key = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> svip_level_res_key = ProtoAdapter.STRING.decode(reader)
                        2 -> level = ProtoAdapter.INT64.decode(reader)
                        5 -> level_background_res_key = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields holds every tag that the else branch skipped.
                return VipLevel(svip_level_res_key, level, level_background_res_key, unknownFields)
            }

            // None of the known fields is cleared.
            override fun redact(value: VipLevel): VipLevel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
