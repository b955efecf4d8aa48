/*
 * SkuItem is an immutable proto3 message for the Wire runtime, holding eleven tagged fields: two
 * INT64 numbers, nine string fields, a nested PayInfo message and a JumpType enum. Its companion
 * ADAPTER is the single codec: it measures, writes forward or in reverse, reads, and redacts, and
 * the Parcelable CREATOR reuses it. Field values leave and re-enter only through the constructor
 * and copy, because newBuilder is unsupported. Every writer skips a field holding its identity
 * value, and decode puts the same identity values back for absent tags, so a round trip rebuilds
 * an equal object.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import enums.JumpType
import okio.ByteString
import strings.StringDecoder

/**
 * Each constructor parameter's WireField tag must match the case numbers in the adapter's encode
 * and decode. OMIT_IDENTITY marks fields that are left off the wire when they equal zero, the
 * string "", null or JUMP_TYPE_NONE. unknownFields carries bytes for tags this class does not
 * model, so they survive a decode followed by an encode.
 */
class SkuItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemId",
        schemaIndex = 0,
    )
    val item_id: kotlin.Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val sku: kotlin.String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val price: kotlin.Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.pbspay.PayInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "payInfo",
        schemaIndex = 3,
    )
    val pay_info: PayInfo? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val mid: kotlin.String = StringDecoder.decode(""),
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.pbspay.JumpType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "jumpType",
        schemaIndex = 5,
    )
    val jump_type: JumpType = JumpType.JUMP_TYPE_NONE,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "jumpUrl",
        schemaIndex = 6,
    )
    val jump_url: kotlin.String = StringDecoder.decode(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val unit: kotlin.String = StringDecoder.decode(""),
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "unitStr",
        schemaIndex = 8,
    )
    val unit_str: kotlin.String = StringDecoder.decode(""),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showPrice",
        schemaIndex = 9,
    )
    val show_price: kotlin.String = StringDecoder.decode(""),
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showUnit",
        schemaIndex = 10,
    )
    val show_unit: kotlin.String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SkuItem, Nothing>(ADAPTER, unknownFields) {
    // There is no builder for this type, so calling this always throws AssertionError; build a
    // changed value with copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // unknownFields is compared first, so two items with the same modelled fields but different
    // leftover wire bytes are not equal.
    override fun equals(other: Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is SkuItem) return false
        if (unknownFields != other.unknownFields) return false
        if (item_id != other.item_id) return false
        if (sku != other.sku) return false
        if (price != other.price) return false
        if (pay_info != other.pay_info) return false
        if (mid != other.mid) return false
        if (jump_type != other.jump_type) return false
        if (jump_url != other.jump_url) return false
        if (unit != other.unit) return false
        if (unit_str != other.unit_str) return false
        if (show_price != other.show_price) return false
        if (show_unit != other.show_unit) return false
        return true
    }

    // The result is cached in the base class's hashCode slot, and 0 means "not computed yet". A
    // value whose hash really comes out as 0 is therefore recomputed on every call, though the
    // answer stays correct.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running hash by 37 and then adds the next field's hash. For
            // example, if the running value is 2 and item_id is 5, the result is 2*37 +
            // Long.hashCode(5) = 74 + 5 = 79.
            result = result * 37 + item_id.hashCode()
            result = result * 37 + sku.hashCode()
            result = result * 37 + price.hashCode()
            result = result * 37 + (pay_info?.hashCode() ?: 0)
            result = result * 37 + mid.hashCode()
            result = result * 37 + jump_type.hashCode()
            result = result * 37 + jump_url.hashCode()
            result = result * 37 + unit.hashCode()
            result = result * 37 + unit_str.hashCode()
            result = result * 37 + show_price.hashCode()
            result = result * 37 + show_unit.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): kotlin.String {
        val result = mutableListOf<kotlin.String>()
        result += """item_id=$item_id"""
        // String fields go through Wire's sanitize before they are joined, and pay_info appears
        // only when it is non-null.
        result += """sku=${sanitize(sku)}"""
        result += """price=$price"""
        if (pay_info != null) result += """pay_info=$pay_info"""
        result += """mid=${sanitize(mid)}"""
        result += """jump_type=$jump_type"""
        result += """jump_url=${sanitize(jump_url)}"""
        result += """unit=${sanitize(unit)}"""
        result += """unit_str=${sanitize(unit_str)}"""
        result += """show_price=${sanitize(show_price)}"""
        result += """show_unit=${sanitize(show_unit)}"""
        return result.joinToString(
            prefix = StringDecoder.decode("SeIut{km"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    // This is the only way to derive a changed item. Parameters that are not named keep this
    // instance's values, including unknownFields.
    fun copy(
        item_id: kotlin.Long = this.item_id,
        sku: kotlin.String = this.sku,
        price: kotlin.Long = this.price,
        pay_info: PayInfo? = this.pay_info,
        mid: kotlin.String = this.mid,
        jump_type: JumpType = this.jump_type,
        jump_url: kotlin.String = this.jump_url,
        unit: kotlin.String = this.unit,
        unit_str: kotlin.String = this.unit_str,
        show_price: kotlin.String = this.show_price,
        show_unit: kotlin.String = this.show_unit,
        unknownFields: ByteString = this.unknownFields,
    ): SkuItem = SkuItem(item_id, sku, price, pay_info, mid, jump_type, jump_url, unit, unit_str, show_price, show_unit, unknownFields)

    companion object {
        // This adapter uses length-delimited encoding under proto3 rules, and both the Parcelable
        // CREATOR and the redact path depend on it.
        @JvmField
        val ADAPTER: ProtoAdapter<SkuItem> = object : ProtoAdapter<SkuItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            SkuItem::class, 
            StringDecoder.decode("tge.pyIpgsbSmocptoo.eikls.apyea/um"),
            Syntax.PROTO_3,
            null, 
            StringDecoder.decode("pbpy.ou/atfaro/rioptpyoap/")
        ) {
            // This must skip exactly the same identity values as encode, or the declared size will
            // disagree with the bytes written. For example, item_id = 5 adds 2 bytes, one for the
            // key (tag 1, varint type) and one for the value. A negative INT64 always takes a
            // 10-byte varint.
            override fun encodedSize(value: SkuItem): Int {
                var size = value.unknownFields.size
                if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_id)
                if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sku)
                if (value.price != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.price)
                if (value.pay_info != null) size += PayInfo.ADAPTER.encodedSizeWithTag(4, value.pay_info)
                if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.mid)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) size += JumpType.ADAPTER.encodedSizeWithTag(6, value.jump_type)
                if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.jump_url)
                if (value.unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.unit)
                if (value.unit_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.unit_str)
                if (value.show_price != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.show_price)
                if (value.show_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.show_unit)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, value: SkuItem) {
                if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
                if (value.price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price)
                if (value.pay_info != null) PayInfo.ADAPTER.encodeWithTag(writer, 4, value.pay_info)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mid)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 6, value.jump_type)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.jump_url)
                if (value.unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.unit)
                if (value.unit_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.unit_str)
                if (value.show_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_price)
                if (value.show_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_unit)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps here run in the
            // mirror order of the forward encode. Writing unknownFields first and item_id last
            // produces the same byte layout as the forward writer.
            override fun encode(writer: ReverseProtoWriter, value: SkuItem) {
                writer.writeBytes(value.unknownFields)
                if (value.show_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_unit)
                if (value.show_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_price)
                if (value.unit_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.unit_str)
                if (value.unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.unit)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.jump_url)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 6, value.jump_type)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mid)
                if (value.pay_info != null) PayInfo.ADAPTER.encodeWithTag(writer, 4, value.pay_info)
                if (value.price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
                if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
            }

            // Each local variable starts at the identity value, so a tag missing from the input
            // leaves the field at the same default the constructor uses. When a tag repeats, the
            // last occurrence wins, and that includes pay_info, which is replaced rather than
            // merged.
            override fun decode(reader: ProtoReader): SkuItem {
                var item_id: kotlin.Long = 0L
                var sku: kotlin.String = StringDecoder.decode("")
                var price: kotlin.Long = 0L
                var pay_info: PayInfo? = null
                var mid: kotlin.String = StringDecoder.decode("")
                var jump_type: JumpType = JumpType.JUMP_TYPE_NONE
                var jump_url: kotlin.String = StringDecoder.decode("")
                var unit: kotlin.String = StringDecoder.decode("")
                var unit_str: kotlin.String = StringDecoder.decode("")
                var show_price: kotlin.String = StringDecoder.decode("")
                var show_unit: kotlin.String = StringDecoder.decode("")
                // forEachTag calls the block once for every field on the wire. It returns the
                // bytes that were routed to readUnknownField or addUnknownField, and these become
                // the new item's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> item_id = ProtoAdapter.INT64.decode(reader)
                        2 -> sku = ProtoAdapter.STRING.decode(reader)
                        3 -> price = ProtoAdapter.INT64.decode(reader)
                        4 -> pay_info = PayInfo.ADAPTER.decode(reader)
                        5 -> mid = ProtoAdapter.STRING.decode(reader)
                        // A jump_type number that has no matching JumpType constant leaves the
                        // field at JUMP_TYPE_NONE. The raw number is kept as an unknown varint
                        // under tag 6, so re-encoding still emits it.
                        6 -> try { jump_type = JumpType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        7 -> jump_url = ProtoAdapter.STRING.decode(reader)
                        8 -> unit = ProtoAdapter.STRING.decode(reader)
                        9 -> unit_str = ProtoAdapter.STRING.decode(reader)
                        10 -> show_price = ProtoAdapter.STRING.decode(reader)
                        11 -> show_unit = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SkuItem(item_id, sku, price, pay_info, mid, jump_type, jump_url, unit, unit_str, show_price, show_unit, unknownFields)
            }

            // Only the nested pay_info is passed to its own adapter's redact, and the unknown
            // bytes are dropped. All other fields are copied through unchanged.
            override fun redact(value: SkuItem): SkuItem = value.copy(
                pay_info = value.pay_info?.let { PayInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Parceling writes the item with ADAPTER's encoding and reads it back with ADAPTER's
        // decode, so both rely on the same tag scheme.
        @JvmField
        val CREATOR: Parcelable.Creator<SkuItem> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: kotlin.Long = 0L
    }
}
