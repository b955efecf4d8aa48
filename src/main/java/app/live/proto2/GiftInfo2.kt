/*
 * Models a proto3 message with an INT64 field at tag 1 and two string fields at tags 2 and 3,
 * serialized by the companion ADAPTER. encodedSize and both encode overloads use the same skip
 * rule, leaving out a field equal to 0L or to the empty literal, so the computed size matches the
 * bytes written. Decoding starts from local defaults and overwrites each field when its tag
 * appears, keeping other tags in unknownFields. equals, hashCode and toString read all three
 * fields plus unknownFields, so a new field must be added to each of them and to the adapter.
 */
package app.live.proto2

import app.util3.StringDecoder2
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

@Suppress("NAME_SHADOWING")
class GiftInfo2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "giftId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val gift_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "giftName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val gift_name: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "giftIcon",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val gift_icon: String = StringDecoder2.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftInfo2, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, and calling this always throws, so use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (gift_id != other.gift_id) return false
        if (gift_name != other.gift_name) return false
        if (gift_icon != other.gift_icon) return false
        return true
    }

    /**
     * The hash is cached in Message's hashCode field, where 0 means not yet computed. Each field
     * is folded in with a factor of 37: with unknown-field hash u, the result is ((u * 37 +
     * gift_id.hashCode()) * 37 + gift_name.hashCode()) * 37 + gift_icon.hashCode().
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gift_id.hashCode()
            result = result * 37 + gift_name.hashCode()
            result = result * 37 + gift_icon.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Each declared field becomes a name=value entry. The two string values go through Wire's
     * sanitize helper, while the numeric id is appended directly.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("gitf_=id") + gift_id
        result += StringDecoder2.decode("gnim_ta=fe") + sanitize(gift_name)
        result += StringDecoder2.decode("giio_tc=fn") + sanitize(gift_icon)
        return result.joinToString(prefix = StringDecoder2.decode("Iest{iivGtnf"), separator = ", ", postfix = StringDecoder2.decode("}"))
    }

    /**
     * Only unknownFields can change; the three declared fields are copied as they are.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): GiftInfo2 = GiftInfo2(gift_id, gift_name, gift_icon, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftInfo2> = object : ProtoAdapter<GiftInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftInfo2::class, 
            StringDecoder2.decode("tge.ainGyoi/vitosiIfgoeilpt..scemev.ppla"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            override fun encodedSize(value: GiftInfo2): Int {
                var size = value.unknownFields.size
                // INT64 is written as a plain varint after a one-byte key. A gift_id of 5
                // therefore adds 2 bytes, while any negative id takes ten varint bytes plus the
                // key.
                if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.gift_id)
                if (value.gift_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.gift_name)
                if (value.gift_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gift_icon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftInfo2) {
                if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
                if (value.gift_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name)
                if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_icon)
                writer.writeBytes(value.unknownFields)
            }

            // The fields are written back to front: unknown bytes first, then tags 3, 2 and 1.
            // Because the reverse writer fills from the end, the finished buffer reads in
            // ascending tag order followed by unknown fields, the same layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: GiftInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.gift_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_icon)
                if (value.gift_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_name)
                if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gift_id)
            }

            override fun decode(reader: ProtoReader): GiftInfo2 {
                var gift_id: Long = 0L
                var gift_name: String = StringDecoder2.decode("")
                var gift_icon: String = StringDecoder2.decode("")
                // A repeated tag overwrites the earlier value, so the last occurrence wins. Tags
                // other than 1 to 3 are kept as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gift_id = ProtoAdapter.INT64.decode(reader)
                        2 -> gift_name = ProtoAdapter.STRING.decode(reader)
                        3 -> gift_icon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftInfo2(
                    gift_id = gift_id,
                    gift_name = gift_name,
                    gift_icon = gift_icon,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are cleared; none of the declared fields is marked for
            // redaction, so all three survive.
            override fun redact(value: GiftInfo2): GiftInfo2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
