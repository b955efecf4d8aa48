/*
 * Holds a proto3 payment-result message of nine fields and converts it to and from the protobuf
 * wire format through the Wire runtime. The companion ADAPTER does all encoding, sizing, decoding
 * and redaction. CREATOR hands that same adapter to Android parceling. Each field defaults to its
 * proto3 identity value (empty string, 0L or JUMP_TYPE_NONE); the encoders skip that value, and
 * the decoder restores it when a tag is absent. Tags the decoder does not recognise are kept in
 * unknownFields and written back out, so they also take part in equality and hashing. Instances
 * are immutable, and new values come only from the constructor or copy.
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
 * Every field is marked OMIT_IDENTITY, so a field explicitly set to its default looks the same
 * after a round trip as one never set. For example, order_no = "" is not written at all.
 */
class ThirdPartyPayResult(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val mid: String = "",

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val uid: String = "",

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "orderNo", schemaIndex = 2)
    val order_no: String = "",

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "payOrderId", schemaIndex = 3)
    val pay_order_id: String = "",

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "platOrderId", schemaIndex = 4)
    val plat_order_id: String = "",

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "payAmount", schemaIndex = 5)
    val pay_amount: Long = 0L,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "payType", schemaIndex = 6)
    val pay_type: String = "",

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "jumpUrl", schemaIndex = 7)
    val jump_url: String = "",

    @field:WireField(tag = 9, adapter = "com.normetra.lib.pbspay.JumpType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "jumpType", schemaIndex = 8)
    val jump_type: JumpType = JumpType.JUMP_TYPE_NONE,

    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ThirdPartyPayResult, Nothing>(ADAPTER, unknownFields) {

    // Always throws, so any change must go through the constructor or copy. The Nothing type
    // parameter on the superclass means no builder type exists.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ThirdPartyPayResult) return false
        // unknownFields is compared too, so two results with equal named fields but different
        // retained unknown tags are not equal.
        return unknownFields == other.unknownFields
                && mid == other.mid
                && uid == other.uid
                && order_no == other.order_no
                && pay_order_id == other.pay_order_id
                && plat_order_id == other.plat_order_id
                && pay_amount == other.pay_amount
                && pay_type == other.pay_type
                && jump_url == other.jump_url
                && jump_type == other.jump_type
    }

    override fun hashCode(): Int {
        // The cached hashCode field treats 0 as not yet computed. A value that happens to hash to
        // exactly 0 is therefore recomputed on every call. Caching is sound only because every
        // field is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. For
            // example, a running value of 2 and a mid hash of 5 give 2*37+5 = 79. Int overflow
            // wraps silently.
            result = result * 37 + mid.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + order_no.hashCode()
            result = result * 37 + pay_order_id.hashCode()
            result = result * 37 + plat_order_id.hashCode()
            result = result * 37 + pay_amount.hashCode()
            result = result * 37 + pay_type.hashCode()
            result = result * 37 + jump_url.hashCode()
            result = result * 37 + jump_type.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Every field is listed, even at its default. Strings pass through sanitize, while the
        // Long and the enum are printed as they are.
        val result = mutableListOf<String>()
        result += "mid=${sanitize(mid)}"
        result += "uid=${sanitize(uid)}"
        result += "order_no=${sanitize(order_no)}"
        result += "pay_order_id=${sanitize(pay_order_id)}"
        result += "plat_order_id=${sanitize(plat_order_id)}"
        result += "pay_amount=$pay_amount"
        result += "pay_type=${sanitize(pay_type)}"
        result += "jump_url=${sanitize(jump_url)}"
        result += "jump_type=$jump_type"
        return result.joinToString(prefix = StringDecoder.decode("TPPshrR{tudeatyalryi"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    // Keeps all nine named fields and replaces only the retained unknown bytes. redact relies on
    // this.
    fun copy(unknownFields: ByteString): ThirdPartyPayResult = ThirdPartyPayResult(
        mid = mid,
        uid = uid,
        order_no = order_no,
        pay_order_id = pay_order_id,
        plat_order_id = plat_order_id,
        pay_amount = pay_amount,
        pay_type = pay_type,
        jump_url = jump_url,
        jump_type = jump_type,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ThirdPartyPayResult> = object : ProtoAdapter<ThirdPartyPayResult>(
            FieldEncoding.LENGTH_DELIMITED,
            ThirdPartyPayResult::class,
            StringDecoder.decode("tge.pyrtRtopmadPu.ibhylgoTaps.yosrliypea/cPsae"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("pbpy.ou/atfaro/rioptpyoap/")
        ) {
            override fun encodedSize(value: ThirdPartyPayResult): Int {
                // The result must equal, byte for byte, what encode writes, so each condition
                // mirrors encode. For example, mid = "ab" adds 4 bytes: 1 key byte (tag 1 with
                // wire type 2 gives 10), 1 length byte and 2 data bytes. A negative pay_amount
                // costs a 10-byte varint plus 1 key byte, 11 in total.
                var size = value.unknownFields.size
                if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mid)
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid)
                if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.order_no)
                if (value.pay_order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pay_order_id)
                if (value.plat_order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.plat_order_id)
                if (value.pay_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.pay_amount)
                if (value.pay_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.pay_type)
                if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.jump_url)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) size += JumpType.ADAPTER.encodedSizeWithTag(9, value.jump_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ThirdPartyPayResult) {
                // Fields are written in ascending tag order, and the retained unknown bytes are
                // appended last.
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mid)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_no)
                if (value.pay_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pay_order_id)
                if (value.plat_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.plat_order_id)
                if (value.pay_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.pay_amount)
                if (value.pay_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pay_type)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.jump_url)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 9, value.jump_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ThirdPartyPayResult) {
                // A reverse writer fills its buffer from the end, so the calls run in the opposite
                // order: unknown bytes first, tag 1 last. This yields the same byte layout as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 9, value.jump_type)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.jump_url)
                if (value.pay_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pay_type)
                if (value.pay_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.pay_amount)
                if (value.plat_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.plat_order_id)
                if (value.pay_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pay_order_id)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_no)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mid)
            }

            override fun decode(reader: ProtoReader): ThirdPartyPayResult {
                // Every local starts at its default, so any tag missing from the input leaves that
                // field at its identity value.
                var mid = ""
                var uid = ""
                var order_no = ""
                var pay_order_id = ""
                var plat_order_id = ""
                var pay_amount = 0L
                var pay_type = ""
                var jump_url = ""
                var jump_type = JumpType.JUMP_TYPE_NONE
                // forEachTag visits each tag in input order and returns the bytes gathered by
                // readUnknownField and addUnknownField. If a known tag repeats, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> mid = ProtoAdapter.STRING.decode(reader)
                        2 -> uid = ProtoAdapter.STRING.decode(reader)
                        3 -> order_no = ProtoAdapter.STRING.decode(reader)
                        4 -> pay_order_id = ProtoAdapter.STRING.decode(reader)
                        5 -> plat_order_id = ProtoAdapter.STRING.decode(reader)
                        6 -> pay_amount = ProtoAdapter.INT64.decode(reader)
                        7 -> pay_type = ProtoAdapter.STRING.decode(reader)
                        8 -> jump_url = ProtoAdapter.STRING.decode(reader)
                        // For a number that is not a JumpType constant, jump_type keeps its
                        // previous value (the default if this is the first occurrence). The raw
                        // number is stored as a VARINT unknown field, so re-encoding writes it
                        // back under tag 9.
                        9 -> try {
                            jump_type = JumpType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ThirdPartyPayResult(
                    mid = mid,
                    uid = uid,
                    order_no = order_no,
                    pay_order_id = pay_order_id,
                    plat_order_id = plat_order_id,
                    pay_amount = pay_amount,
                    pay_type = pay_type,
                    jump_url = jump_url,
                    jump_type = jump_type,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. None of the nine fields carries a redaction
            // marking, so all of them pass through unchanged.
            override fun redact(value: ThirdPartyPayResult): ThirdPartyPayResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyPayResult> = AndroidMessage.newCreator(ADAPTER)

        // Pins the Java serialization version of this class to 0L instead of letting the JVM
        // derive one from the class shape.
        private const val serialVersionUID: Long = 0L
    }
}
