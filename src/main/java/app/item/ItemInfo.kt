/*
 * Defines a proto3 message that holds one item record (identifiers, type codes, resource URLs,
 * coin and day counts, online flag and two 64-bit times) and converts it to and from the protobuf
 * wire format through the Wire runtime. Values come from the constructor or from ADAPTER.decode,
 * and each instance is immutable. ADAPTER sizes, writes (forward or reverse), reads and redacts
 * instances, and decode keeps unrecognised tags as unknownFields so that re-encoding does not drop
 * them. equals, hashCode and toString all cover the same fourteen fields plus the unknown bytes.
 */
package app.item

import codec.StringDecoder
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

/**
 * Every field is labelled OMIT_IDENTITY, so a value equal to its default ("" or 0) is never
 * written, and after a round trip an explicit "" or 0 looks the same as a field that was never
 * set. The constructor hands unknownFields and ADAPTER to Message, which stores them for encoding
 * and for the equality and hash checks below.
 */
class ItemInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemId",
        schemaIndex = 0
    )
    val item_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemType",
        schemaIndex = 1
    )
    val item_type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemUtype",
        schemaIndex = 2
    )
    val item_utype: Int = 0,
    @field:WireField(
        tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemName",
        schemaIndex = 3
    )
    val item_name: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemRscType",
        schemaIndex = 4
    )
    val item_rsc_type: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemRscUrl",
        schemaIndex = 5
    )
    val item_rsc_url: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemAnimUrl",
        schemaIndex = 6
    )
    val item_anim_url: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemDisplayUrl",
        schemaIndex = 7
    )
    val item_display_url: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val coins: Int = 0,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "effectiveDay",
        schemaIndex = 9
    )
    val effective_day: Int = 0,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10
    )
    val ext: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isOnline",
        schemaIndex = 11
    )
    val is_online: Int = 0,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12
    )
    val ctime: Long = 0L,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13
    )
    val utime: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemInfo, Nothing>(ADAPTER, unknownFields) {

    // There is no builder, so the declared return type Nothing means this override always throws.
    // New instances come from the constructor, from copy or from ADAPTER.decode.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Two messages are equal only when the unknown bytes and all fourteen declared fields match.
    // Reference identity short-circuits the check, and a non-ItemInfo argument (including null)
    // gives false.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemInfo) return false
        // The unknown bytes take part in equality, so two messages with identical known fields but
        // different preserved extra tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (item_id != other.item_id) return false
        if (item_type != other.item_type) return false
        if (item_utype != other.item_utype) return false
        if (item_name != other.item_name) return false
        if (item_rsc_type != other.item_rsc_type) return false
        if (item_rsc_url != other.item_rsc_url) return false
        if (item_anim_url != other.item_anim_url) return false
        if (item_display_url != other.item_display_url) return false
        if (coins != other.coins) return false
        if (effective_day != other.effective_day) return false
        if (ext != other.ext) return false
        if (is_online != other.is_online) return false
        if (ctime != other.ctime) return false
        if (utime != other.utime) return false
        return true
    }

    // The hash is built on the same inputs as equals, which keeps the two consistent.
    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet.
        var result = super.hashCode
        // If the computed hash happens to be exactly 0, it is not distinguishable from "not
        // computed" and is recomputed on every call. The result is still the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash in
            // wrapping Int arithmetic. For example, a running value of 2 followed by a field hash
            // of 5 gives 2*37+5 = 79.
            result = result * 37 + item_id.hashCode()
            result = result * 37 + item_type.hashCode()
            result = result * 37 + item_utype.hashCode()
            result = result * 37 + item_name.hashCode()
            result = result * 37 + item_rsc_type.hashCode()
            result = result * 37 + item_rsc_url.hashCode()
            result = result * 37 + item_anim_url.hashCode()
            result = result * 37 + item_display_url.hashCode()
            result = result * 37 + coins.hashCode()
            result = result * 37 + effective_day.hashCode()
            result = result * 37 + ext.hashCode()
            result = result * 37 + is_online.hashCode()
            result = result * 37 + ctime.hashCode()
            result = result * 37 + utime.hashCode()
            // This writes into the inherited cache field. Because every property is a val, the
            // cached value never goes stale.
            super.hashCode = result
        }
        return result
    }

    // Builds one "label=value" entry per declared field, in tag order, and includes empty and zero
    // values. Unknown fields are not printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through sanitize before being concatenated. Each label comes from
        // StringDecoder at call time rather than from a literal.
        result += """${StringDecoder.decode("iime_=td")}${sanitize(item_id)}"""
        result += """${StringDecoder.decode("ittp_my=ee")}${sanitize(item_type)}"""
        // Numeric fields are interpolated directly with no sanitising, since their text form
        // contains only digits and a sign.
        result += """${StringDecoder.decode("iu=teept_ym")}$item_utype"""
        result += """${StringDecoder.decode("intm_ma=ee")}${sanitize(item_name)}"""
        result += """${StringDecoder.decode("irye_tt_=emcps")}${sanitize(item_rsc_type)}"""
        result += """${StringDecoder.decode("irrmu_=_clest")}${sanitize(item_rsc_url)}"""
        result += """${StringDecoder.decode("iauemt__=lmirn")}${sanitize(item_anim_url)}"""
        result += """${StringDecoder.decode("idal_ytp=lmrues_i")}${sanitize(item_display_url)}"""
        result += """${StringDecoder.decode("c=onsi")}$coins"""
        result += """${StringDecoder.decode("etdfef_c=yevai")}$effective_day"""
        result += """${StringDecoder.decode("ext=")}${sanitize(ext)}"""
        result += """${StringDecoder.decode("ilsnnoi=_e")}$is_online"""
        result += """${StringDecoder.decode("c=tmei")}$ctime"""
        result += """${StringDecoder.decode("u=tmei")}$utime"""
        // The entries are joined with ", " between a decoded prefix and a decoded closing suffix.
        // With all fields at their defaults there are still fourteen entries.
        return result.joinToString(
            prefix = StringDecoder.decode("Da{tcnoerio"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    // Keeps every declared field and replaces only the unknown bytes. This is the sole copy
    // method, and redact below relies on it.
    fun copy(unknownFields: ByteString): ItemInfo = ItemInfo(
        item_id, item_type, item_utype, item_name, item_rsc_type, item_rsc_url, item_anim_url,
        item_display_url, coins, effective_day, ext, is_online, ctime, utime, unknownFields
    )

    companion object {
        // Message is java.io.Serializable, and this fixes the serialized form's version ID at 0.
        private const val serialVersionUID: Long = 0L

        // The single adapter instance that Message receives. It declares length-delimited encoding
        // (the form used when ItemInfo is embedded in another message), proto3 syntax and no
        // identity value, and it passes two further strings through StringDecoder for the type URL
        // and source-file arguments.
        @JvmField
        val ADAPTER: ProtoAdapter<ItemInfo> = object : ProtoAdapter<ItemInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemInfo::class,
            StringDecoder.decode("tge.aetDayoi/coongc.irepinilp.poa.dtmorsaocoe"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aetpponorrd.ctoio/ai")
        ) {
            // Must match exactly what both encode overloads write, because callers use it to
            // reserve the length prefix. Each default-valued field adds nothing.
            override fun encodedSize(value: ItemInfo): Int {
                // Unknown bytes are copied verbatim by encode, so their raw length counts in full.
                var size = value.unknownFields.size
                if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    1,
                    value.item_id
                )
                if (value.item_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    2,
                    value.item_type
                )
                // For item_utype = 5 the tag 3 key is one byte and the varint is one byte, so this
                // adds 2.
                if (value.item_utype != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    3,
                    value.item_utype
                )
                if (value.item_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    4,
                    value.item_name
                )
                if (value.item_rsc_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    5,
                    value.item_rsc_type
                )
                if (value.item_rsc_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    6,
                    value.item_rsc_url
                )
                if (value.item_anim_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    7,
                    value.item_anim_url
                )
                if (value.item_display_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    8,
                    value.item_display_url
                )
                // INT32 negatives are sign-extended to 64 bits on the wire. coins = -1 therefore
                // costs a 10-byte varint plus the 1-byte key, which is 11 bytes.
                if (value.coins != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    9,
                    value.coins
                )
                if (value.effective_day != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    10,
                    value.effective_day
                )
                if (value.ext != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    11,
                    value.ext
                )
                if (value.is_online != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    12,
                    value.is_online
                )
                // INT64 uses a plain varint, so timestamps of a few billion take five bytes of
                // value, and a negative value takes ten.
                if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    13,
                    value.ctime
                )
                if (value.utime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    14,
                    value.utime
                )
                return size
            }

            // The forward writer emits known fields in ascending tag order, skipping defaults, and
            // then the unknown bytes. The overload below must produce this same byte sequence.
            override fun encode(writer: ProtoWriter, value: ItemInfo) {
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
                if (value.item_type != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.item_type
                )
                if (value.item_utype != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    3,
                    value.item_utype
                )
                if (value.item_name != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    4,
                    value.item_name
                )
                if (value.item_rsc_type != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    5,
                    value.item_rsc_type
                )
                if (value.item_rsc_url != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    6,
                    value.item_rsc_url
                )
                if (value.item_anim_url != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    7,
                    value.item_anim_url
                )
                if (value.item_display_url != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    8,
                    value.item_display_url
                )
                if (value.coins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.coins)
                if (value.effective_day != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    10,
                    value.effective_day
                )
                if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ext)
                if (value.is_online != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    12,
                    value.is_online
                )
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ctime)
                if (value.utime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.utime)
                // Unknown fields go last, so tags read but not modelled are re-emitted after the
                // modelled ones.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so each call here prepends.
            // The calls therefore run in the exact opposite order of the forward encoder: unknown
            // bytes first, then tags 14 down to 1. The finished buffer then has the same layout.
            override fun encode(writer: ReverseProtoWriter, value: ItemInfo) {
                // Written first, so these bytes end up last in the output, matching the forward
                // encoder.
                writer.writeBytes(value.unknownFields)
                if (value.utime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.utime)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ctime)
                if (value.is_online != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    12,
                    value.is_online
                )
                if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ext)
                if (value.effective_day != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    10,
                    value.effective_day
                )
                if (value.coins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.coins)
                if (value.item_display_url != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    8,
                    value.item_display_url
                )
                if (value.item_anim_url != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    7,
                    value.item_anim_url
                )
                if (value.item_rsc_url != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    6,
                    value.item_rsc_url
                )
                if (value.item_rsc_type != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    5,
                    value.item_rsc_type
                )
                if (value.item_name != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    4,
                    value.item_name
                )
                if (value.item_utype != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    3,
                    value.item_utype
                )
                if (value.item_type != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.item_type
                )
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
            }

            // Reads tag by tag until the end of the message or length-delimited scope, then builds
            // one immutable instance. A field absent from the input keeps its proto3 default.
            override fun decode(reader: ProtoReader): ItemInfo {
                // These defaults equal the constructor defaults, so an empty input decodes to an
                // instance equal to ItemInfo().
                var itemId: String = ""
                var itemType: String = ""
                var itemUtype: Int = 0
                var itemName: String = ""
                var itemRscType: String = ""
                var itemRscUrl: String = ""
                var itemAnimUrl: String = ""
                var itemDisplayUrl: String = ""
                var coins: Int = 0
                var effectiveDay: Int = 0
                var ext: String = ""
                var isOnline: Int = 0
                var ctime: Long = 0L
                var utime: Long = 0L
                // forEachTag collects everything passed to readUnknownField and returns it as a
                // ByteString. That result becomes the new message's unknownFields, so unrecognised
                // tags survive a decode-encode cycle.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each case overwrites its local, so if a tag appears more than once the
                        // last occurrence wins. For example, tag 1 read as "a" and then "b" gives
                        // itemId "b".
                        1 -> itemId = ProtoAdapter.STRING.decode(reader)
                        2 -> itemType = ProtoAdapter.STRING.decode(reader)
                        3 -> itemUtype = ProtoAdapter.INT32.decode(reader)
                        4 -> itemName = ProtoAdapter.STRING.decode(reader)
                        5 -> itemRscType = ProtoAdapter.STRING.decode(reader)
                        6 -> itemRscUrl = ProtoAdapter.STRING.decode(reader)
                        7 -> itemAnimUrl = ProtoAdapter.STRING.decode(reader)
                        8 -> itemDisplayUrl = ProtoAdapter.STRING.decode(reader)
                        9 -> coins = ProtoAdapter.INT32.decode(reader)
                        10 -> effectiveDay = ProtoAdapter.INT32.decode(reader)
                        11 -> ext = ProtoAdapter.STRING.decode(reader)
                        12 -> isOnline = ProtoAdapter.INT32.decode(reader)
                        13 -> ctime = ProtoAdapter.INT64.decode(reader)
                        14 -> utime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments map the camelCase locals back onto the snake_case properties.
                // Swapping two same-typed arguments here would still compile.
                return ItemInfo(
                    item_id = itemId,
                    item_type = itemType,
                    item_utype = itemUtype,
                    item_name = itemName,
                    item_rsc_type = itemRscType,
                    item_rsc_url = itemRscUrl,
                    item_anim_url = itemAnimUrl,
                    item_display_url = itemDisplayUrl,
                    coins = coins,
                    effective_day = effectiveDay,
                    ext = ext,
                    is_online = isOnline,
                    ctime = ctime,
                    utime = utime,
                    unknownFields = unknownFields
                )
            }

            // None of the declared fields is marked redacted, so every value is kept and only the
            // preserved unknown bytes are dropped.
            override fun redact(value: ItemInfo): ItemInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
