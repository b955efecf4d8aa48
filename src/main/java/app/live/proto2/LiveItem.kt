/*
 * Defines an immutable proto3 message for one item: four strings at tags 1 to 4, a 64-bit value at
 * tag 5, and raw bytes from tags it does not read. The companion ADAPTER is the only way these
 * values reach or leave the wire. encodedSize, both encode overloads and decode must agree on
 * which tag maps to which field, so a new field needs a matching line in each of them, as well as
 * in equals, hashCode, toString and copy. Fields at their default, "" or 0, are not written and
 * come back as defaults on decode, so an unset field and one set to its default look the same
 * after a round trip. newBuilder is not supported.
 */
package app.live.proto2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class LiveItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemId",
        schemaIndex = 0,
    )
    val item_id: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemRscUrl",
        schemaIndex = 1,
    )
    val item_rsc_url: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemAnimUrl",
        schemaIndex = 2,
    )
    val item_anim_url: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemRscType",
        schemaIndex = 3,
    )
    val item_rsc_type: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expireAt",
        schemaIndex = 4,
    )
    val expire_at: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, so this always throws; build instances through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveItem) return false
        // Unknown bytes are compared first, then each field in tag order; any difference makes the
        // messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (item_id != other.item_id) return false
        if (item_rsc_url != other.item_rsc_url) return false
        if (item_anim_url != other.item_anim_url) return false
        if (item_rsc_type != other.item_rsc_type) return false
        if (expire_at != other.expire_at) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The result is computed once and stored in the inherited cache; a result of exactly 0
        // looks uncomputed and is recalculated on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + item_id.hashCode()
            result = result * 37 + item_rsc_url.hashCode()
            result = result * 37 + item_anim_url.hashCode()
            result = result * 37 + item_rsc_type.hashCode()
            // Long.hashCode folds the high 32 bits into the low 32, so expire_at values that
            // differ only in the upper half still change the hash.
            result = result * 37 + expire_at.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("iime_=td") + sanitize(item_id)
        result += AppUtils.unscramble("irrmu_=_clest") + sanitize(item_rsc_url)
        result += AppUtils.unscramble("iauemt__=lmirn") + sanitize(item_anim_url)
        result += AppUtils.unscramble("irye_tt_=emcps") + sanitize(item_rsc_type)
        // expire_at is appended as a plain number, while the string fields go through sanitize.
        result += AppUtils.unscramble("eexari_=pt") + expire_at
        return result.joinToString(
            prefix = AppUtils.unscramble("ERvF{otmranAeaeartmro"),
            separator = ", ",
            postfix = AppUtils.unscramble("}"),
        )
    }

    /**
     * The constructor call below passes its arguments by position, so it depends on the parameter
     * order of the class; reordering fields there would swap values here without any error.
     */
    fun copy(
        item_id: String = this.item_id,
        item_rsc_url: String = this.item_rsc_url,
        item_anim_url: String = this.item_anim_url,
        item_rsc_type: String = this.item_rsc_type,
        expire_at: Long = this.expire_at,
        unknownFields: ByteString = this.unknownFields,
    ): LiveItem = LiveItem(item_id, item_rsc_url, item_anim_url, item_rsc_type, expire_at, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveItem> = object : ProtoAdapter<LiveItem>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveItem::class,
            AppUtils.unscramble("tge.ainoarpgsperva.p/.orei.eaooEtoimylFcAmeRtmavl"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.pplot/eov"),
        ) {
            // The size must match exactly what encode writes, because a parent message uses it as
            // this message's length prefix. For example, item_id "ab" and expire_at 1 give (1+1+2)
            // + (1+1) = 6 bytes, plus any unknown bytes.
            override fun encodedSize(`value`: LiveItem): Int {
                var size = value.unknownFields.size
                if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_id)
                if (value.item_rsc_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_rsc_url)
                if (value.item_anim_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_anim_url)
                if (value.item_rsc_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.item_rsc_type)
                // INT64 is a plain varint, so any negative expire_at costs 10 value bytes plus 1
                // key byte.
                if (value.expire_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.expire_at)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LiveItem) {
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
                if (value.item_rsc_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_rsc_url)
                if (value.item_anim_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_anim_url)
                if (value.item_rsc_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_rsc_type)
                if (value.expire_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.expire_at)
                // Unknown bytes go last, after the known fields in tag order.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: LiveItem) {
                // ReverseProtoWriter puts each write in front of the previous ones. Writing the
                // unknown bytes first and then tags 5 down to 1 therefore gives the same byte
                // order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.expire_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.expire_at)
                if (value.item_rsc_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_rsc_type)
                if (value.item_anim_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_anim_url)
                if (value.item_rsc_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_rsc_url)
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
            }

            override fun decode(reader: ProtoReader): LiveItem {
                var item_id: String = AppUtils.unscramble("")
                var item_rsc_url: String = AppUtils.unscramble("")
                var item_anim_url: String = AppUtils.unscramble("")
                var item_rsc_type: String = AppUtils.unscramble("")
                var expire_at: Long = 0L
                // Tags may arrive in any order, and a repeated tag overwrites the earlier value.
                // Unrecognised tags are kept in unknownFields rather than dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> item_id = ProtoAdapter.STRING.decode(reader)
                        2 -> item_rsc_url = ProtoAdapter.STRING.decode(reader)
                        3 -> item_anim_url = ProtoAdapter.STRING.decode(reader)
                        4 -> item_rsc_type = ProtoAdapter.STRING.decode(reader)
                        5 -> expire_at = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveItem(
                    item_id = item_id,
                    item_rsc_url = item_rsc_url,
                    item_anim_url = item_anim_url,
                    item_rsc_type = item_rsc_type,
                    expire_at = expire_at,
                    unknownFields = unknownFields,
                )
            }

            // Only the unknown bytes are removed; all five declared fields pass through unchanged.
            override fun redact(`value`: LiveItem): LiveItem = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
