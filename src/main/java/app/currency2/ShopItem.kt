/*
 * Defines an immutable protobuf message for a shop item with fourteen tagged fields: strings, 32-
 * and 64-bit integers, and one nested ChatFrameItem. A companion ProtoAdapter sizes, writes, reads
 * and redacts it. encodedSize and both encode overloads skip any field that holds its identity
 * value. decode rebuilds an instance from the tags it finds and keeps unrecognized tags as
 * unknownFields bytes. equals and hashCode cover every field plus unknownFields, and hashCode
 * caches its result in the Message base. newBuilder always throws, so new values come only from
 * the constructor or from copy, which swaps just the nested frame and the unknown bytes.
 */
package app.currency2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.normetra.lib.api.mcommon.ChatFrameItem
import okio.ByteString

/**
 * Each constructor parameter maps to one wire tag, numbered 1 through 14 in declaration order.
 * OMIT_IDENTITY means a field is written only when it differs from the identity value the adapter
 * tests: the literal "" for strings, 0, 0L or null. unknownFields carries raw bytes for tags this
 * class does not know, and it is handed to the Message base together with ADAPTER.
 */
class ShopItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemId",
        schemaIndex = 0
    ) val item_id: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemType",
        schemaIndex = 1
    ) val item_type: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemName",
        schemaIndex = 2
    ) val item_name: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemRscType",
        schemaIndex = 3
    ) val item_rsc_type: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemRscUrl",
        schemaIndex = 4
    ) val item_rsc_url: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemAnimUrl",
        schemaIndex = 5
    ) val item_anim_url: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemDisplayUrl",
        schemaIndex = 6
    ) val item_display_url: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "effectiveDay",
        schemaIndex = 7
    ) val effective_day: Int = 0,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    ) val ext: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 10,
        adapter = "com.normetra.lib.api.mcommon.ChatFrameItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatFrameRsc",
        schemaIndex = 9
    ) val chat_frame_rsc: ChatFrameItem? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expireAt",
        schemaIndex = 10
    ) val expire_at: Long = 0L,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemUtype",
        schemaIndex = 11
    ) val item_utype: Int = 0,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12
    ) val coins: Int = 0,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13
    ) val id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ShopItem, Nothing>(ADAPTER, unknownFields) {

    // No builder exists for this message, so any call throws AssertionError. Build new instances
    // through the constructor or through copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // The identity check returns true cheaply for the same instance. Every other comparison is
    // field by field and also includes unknownFields. Two items with identical known fields but
    // different unrecognized wire bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShopItem) return false
        if (unknownFields != other.unknownFields) return false
        if (item_id != other.item_id) return false
        if (item_type != other.item_type) return false
        if (item_name != other.item_name) return false
        if (item_rsc_type != other.item_rsc_type) return false
        if (item_rsc_url != other.item_rsc_url) return false
        if (item_anim_url != other.item_anim_url) return false
        if (item_display_url != other.item_display_url) return false
        if (effective_day != other.effective_day) return false
        if (ext != other.ext) return false
        if (chat_frame_rsc != other.chat_frame_rsc) return false
        if (expire_at != other.expire_at) return false
        if (item_utype != other.item_utype) return false
        if (coins != other.coins) return false
        return id == other.id
    }

    // Folds unknownFields and then each field in declaration order using the multiplier 37. A null
    // frame contributes 0, and Int overflow simply wraps. The result is stored in the Message
    // base's cached hashCode. A cached 0 is read as not yet computed, so a hash that comes out as
    // 0 is recalculated on every call. Any new field must be added here and in equals, or equal
    // items could hash differently.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + item_id.hashCode()
            result = result * 37 + item_type.hashCode()
            result = result * 37 + item_name.hashCode()
            result = result * 37 + item_rsc_type.hashCode()
            result = result * 37 + item_rsc_url.hashCode()
            result = result * 37 + item_anim_url.hashCode()
            result = result * 37 + item_display_url.hashCode()
            result = result * 37 + effective_day.hashCode()
            result = result * 37 + ext.hashCode()
            result = result * 37 + (chat_frame_rsc?.hashCode() ?: 0)
            result = result * 37 + expire_at.hashCode()
            result = result * 37 + item_utype.hashCode()
            result = result * 37 + coins.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Builds one name=value pair per field and joins the pairs with ", ". String values pass
    // through Wire's sanitize so that commas or braces inside a value are escaped rather than read
    // as delimiters. unknownFields is never printed. Labels, prefix and postfix all come from
    // unscramble.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("iime_=td") + sanitize(item_id)
        result += AppUtils.unscramble("ittp_my=ee") + sanitize(item_type)
        result += AppUtils.unscramble("intm_ma=ee") + sanitize(item_name)
        result += AppUtils.unscramble("irye_tt_=emcps") + sanitize(item_rsc_type)
        result += AppUtils.unscramble("irrmu_=_clest") + sanitize(item_rsc_url)
        result += AppUtils.unscramble("iauemt__=lmirn") + sanitize(item_anim_url)
        result += AppUtils.unscramble("idal_ytp=lmrues_i") + sanitize(item_display_url)
        result += AppUtils.unscramble("etdfef_c=yevai") + effective_day
        result += AppUtils.unscramble("ext=") + sanitize(ext)
        // The nested frame is optional, so its pair is left out entirely when the frame is absent
        // rather than printed as null.
        if (chat_frame_rsc != null) {
            result += AppUtils.unscramble("cf_hacr=e_tmsar") + chat_frame_rsc
        }
        result += AppUtils.unscramble("eexari_=pt") + expire_at
        result += AppUtils.unscramble("iu=teept_ym") + item_utype
        result += AppUtils.unscramble("c=onsi") + coins
        result += AppUtils.unscramble("i=d") + id
        return result.joinToString(
            prefix = AppUtils.unscramble("DaIeimt{nrooect"),
            separator = ", ",
            postfix = AppUtils.unscramble("}")
        )
    }

    // Returns a new item that keeps the other thirteen fields and replaces only the nested frame
    // and the unknown bytes. redact relies on this to strip data without touching anything else.
    // Both arguments are required, so a caller who wants to keep one must pass the current value.
    fun copy(chat_frame_rsc: ChatFrameItem?, unknownFields: ByteString): ShopItem = ShopItem(
        item_id,
        item_type,
        item_name,
        item_rsc_type,
        item_rsc_url,
        item_anim_url,
        item_display_url,
        effective_day,
        ext,
        chat_frame_rsc,
        expire_at,
        item_utype,
        coins,
        id,
        unknownFields
    )

    companion object {

        // Shared adapter that the constructor passes to the Message base. @JvmField exposes it as
        // a static field for Java callers. It declares LENGTH_DELIMITED encoding, proto3 syntax
        // and a null identity instance. Its type URL and source path strings pass through
        // unscramble.
        @JvmField
        val ADAPTER: ProtoAdapter<ShopItem> = object : ProtoAdapter<ShopItem>(
            FieldEncoding.LENGTH_DELIMITED,
            ShopItem::class,
            AppUtils.unscramble("tge.acnoomopmm.at.ipmregomtpsoioicloy.ee/cDIan"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("acntm.pmoo/orimpo")
        ) {
            // Adds the unknown bytes to the tagged size of every non-identity field. It must test
            // exactly the same fields that encode writes, or a length prefix taken from it would
            // disagree with the bytes produced. Example: item_id "abc" costs 1 key byte, 1 length
            // byte and 3 data bytes, 5 in total. coins 300 costs 1 key byte for tag 13 plus 2
            // varint bytes, 3 in total. A negative INT32 such as -1 takes 10 varint bytes, just as
            // an INT64 would.
            override fun encodedSize(value: ShopItem): Int {
                var size = value.unknownFields.size
                if (value.item_id != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_id)
                }
                if (value.item_type != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_type)
                }
                if (value.item_name != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_name)
                }
                if (value.item_rsc_type != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.item_rsc_type)
                }
                if (value.item_rsc_url != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.item_rsc_url)
                }
                if (value.item_anim_url != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.item_anim_url)
                }
                if (value.item_display_url != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.item_display_url)
                }
                if (value.effective_day != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.effective_day)
                }
                if (value.ext != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.ext)
                }
                // A present frame is counted even when all of its own fields are defaults. It then
                // adds at least one key byte and one zero length byte.
                if (value.chat_frame_rsc != null) {
                    size += ChatFrameItem.ADAPTER.encodedSizeWithTag(10, value.chat_frame_rsc)
                }
                if (value.expire_at != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.expire_at)
                }
                if (value.item_utype != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.item_utype)
                }
                if (value.coins != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.coins)
                }
                if (value.id != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.id)
                }
                return size
            }

            // The forward writer emits fields in ascending tag order, each one only if it passes
            // the same identity test as encodedSize. unknownFields is appended last, so bytes for
            // unrecognized tags survive a decode-then-encode round trip.
            override fun encode(writer: ProtoWriter, value: ShopItem) {
                if (value.item_id != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
                }
                if (value.item_type != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_type)
                }
                if (value.item_name != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_name)
                }
                if (value.item_rsc_type != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_rsc_type)
                }
                if (value.item_rsc_url != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.item_rsc_url)
                }
                if (value.item_anim_url != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.item_anim_url)
                }
                if (value.item_display_url != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.item_display_url)
                }
                if (value.effective_day != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.effective_day)
                }
                if (value.ext != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ext)
                }
                if (value.chat_frame_rsc != null) {
                    ChatFrameItem.ADAPTER.encodeWithTag(writer, 10, value.chat_frame_rsc)
                }
                if (value.expire_at != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.expire_at)
                }
                if (value.item_utype != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.item_utype)
                }
                if (value.coins != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 13, value.coins)
                }
                if (value.id != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 14, value.id)
                }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the start. This overload
            // therefore writes unknownFields first and then tags 14 down to 1, and the finished
            // bytes come out in the same order as the forward overload. A new field must go at the
            // mirrored position in both overloads and in encodedSize.
            override fun encode(writer: ReverseProtoWriter, value: ShopItem) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 14, value.id)
                }
                if (value.coins != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 13, value.coins)
                }
                if (value.item_utype != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.item_utype)
                }
                if (value.expire_at != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.expire_at)
                }
                if (value.chat_frame_rsc != null) {
                    ChatFrameItem.ADAPTER.encodeWithTag(writer, 10, value.chat_frame_rsc)
                }
                if (value.ext != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ext)
                }
                if (value.effective_day != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.effective_day)
                }
                if (value.item_display_url != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.item_display_url)
                }
                if (value.item_anim_url != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.item_anim_url)
                }
                if (value.item_rsc_url != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.item_rsc_url)
                }
                if (value.item_rsc_type != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_rsc_type)
                }
                if (value.item_name != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_name)
                }
                if (value.item_type != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_type)
                }
                if (value.item_id != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
                }
            }

            // Starts every local at the same default the constructor uses, then reads tags until
            // nextTag returns -1 at the end of this message. A tag that appears more than once
            // overwrites the earlier value. Tags 1 through 14 are decoded with the adapter
            // matching their declared type, and any other number goes to readUnknownField.
            override fun decode(reader: ProtoReader): ShopItem {
                var itemId = AppUtils.unscramble("")
                var itemType = AppUtils.unscramble("")
                var itemName = AppUtils.unscramble("")
                var itemRscType = AppUtils.unscramble("")
                var itemRscUrl = AppUtils.unscramble("")
                var itemAnimUrl = AppUtils.unscramble("")
                var itemDisplayUrl = AppUtils.unscramble("")
                var effectiveDay = 0
                var ext = AppUtils.unscramble("")
                var chatFrameRsc: ChatFrameItem? = null
                var expireAt = 0L
                var itemUtype = 0
                var coins = 0
                var id = 0L
                // beginMessage returns a token marking where this message's bytes end.
                // endMessageAndGetUnknownFields must receive this same token to close the scope
                // and collect the bytes kept for unknown tags.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> itemId = ProtoAdapter.STRING.decode(reader)
                        2 -> itemType = ProtoAdapter.STRING.decode(reader)
                        3 -> itemName = ProtoAdapter.STRING.decode(reader)
                        4 -> itemRscType = ProtoAdapter.STRING.decode(reader)
                        5 -> itemRscUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> itemAnimUrl = ProtoAdapter.STRING.decode(reader)
                        7 -> itemDisplayUrl = ProtoAdapter.STRING.decode(reader)
                        8 -> effectiveDay = ProtoAdapter.INT32.decode(reader)
                        9 -> ext = ProtoAdapter.STRING.decode(reader)
                        // The nested frame is decoded by its own adapter within this message's
                        // scope. A repeated tag 10 replaces the earlier frame instead of merging
                        // into it.
                        10 -> chatFrameRsc = ChatFrameItem.ADAPTER.decode(reader)
                        11 -> expireAt = ProtoAdapter.INT64.decode(reader)
                        12 -> itemUtype = ProtoAdapter.INT32.decode(reader)
                        13 -> coins = ProtoAdapter.INT32.decode(reader)
                        14 -> id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared keep the defaults set above. The unknown bytes
                // gathered during the loop become unknownFields, so encode can write them back
                // out.
                return ShopItem(
                    item_id = itemId,
                    item_type = itemType,
                    item_name = itemName,
                    item_rsc_type = itemRscType,
                    item_rsc_url = itemRscUrl,
                    item_anim_url = itemAnimUrl,
                    item_display_url = itemDisplayUrl,
                    effective_day = effectiveDay,
                    ext = ext,
                    chat_frame_rsc = chatFrameRsc,
                    expire_at = expireAt,
                    item_utype = itemUtype,
                    coins = coins,
                    id = id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Produces a copy for logging. The nested frame, when present, is run through its own
            // adapter's redact, and unknownFields is dropped. No other field carries a redaction
            // marking, so every other field is kept as it is.
            override fun redact(value: ShopItem): ShopItem = value.copy(
                chat_frame_rsc = value.chat_frame_rsc?.let { ChatFrameItem.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version number used by Java serialization of this message.
        private const val serialVersionUID: Long = 0L
    }
}
