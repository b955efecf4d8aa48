/*
 * Holds an immutable proto3 response message and the ProtoAdapter that converts it to and from the
 * wire format, plus a Parcelable creator built on that adapter. It carries an optional order
 * record, a string-to-string map, a checksum string and up to three optional payment-result
 * messages. Tags it does not recognise are kept in unknownFields so they survive a decode and
 * re-encode. Both encoders skip fields at their proto3 identity (a null message or an empty
 * checksum) and write unknownFields after the known fields, so decode restores the same defaults.
 */
package com.normetra.lib.pbspay

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import app.util3.AppUtils

/**
 * The ext parameter is not stored as given; it feeds the ext property declared in the class body.
 */
class CreateSpayOrderRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.pbspay.SpayOrderInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderInfo",
        schemaIndex = 0,
    )
    val order_info: SpayOrderInfo? = null,
    ext: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val checksum: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 20,
        adapter = "com.normetra.lib.pbspay.GooglePlayResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "googlePlayResult",
        schemaIndex = 3,
    )
    val google_play_result: GooglePlayResult? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.normetra.lib.pbspay.ApplePayResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "applePayResult",
        schemaIndex = 4,
    )
    val apple_pay_result: ApplePayResult? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.normetra.lib.pbspay.ThirdPartyPayResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "thirdPartyResult",
        schemaIndex = 5,
    )
    val third_party_result: ThirdPartyPayResult? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CreateSpayOrderRsp, Nothing>(ADAPTER, unknownFields) {
    // Map field with tag 2; on the wire each entry is a separate tag-2 record, so an empty map
    // contributes no bytes and needs no identity check before encoding.
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val ext: Map<String, String> = immutableCopyOf(AppUtils.unscramble("etx"), ext)

    // Builders are not supported: calling this always throws AssertionError, so use copy to derive
    // a modified instance.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateSpayOrderRsp) return false
        // Unknown fields are part of equality, so two messages with identical known fields but
        // different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (order_info != other.order_info) return false
        if (ext != other.ext) return false
        if (checksum != other.checksum) return false
        if (google_play_result != other.google_play_result) return false
        if (apple_pay_result != other.apple_pay_result) return false
        if (third_party_result != other.third_party_result) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result; 0 means not yet computed, so a hash that
        // happens to be 0 is recomputed on every call. The fields mixed in here must stay in step
        // with those compared in equals.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (order_info?.hashCode() ?: 0)
            result = result * 37 + ext.hashCode()
            result = result * 37 + checksum.hashCode()
            result = result * 37 + (google_play_result?.hashCode() ?: 0)
            result = result * 37 + (apple_pay_result?.hashCode() ?: 0)
            result = result * 37 + (third_party_result?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (order_info != null) result += """order_info=$order_info"""
        if (ext.isNotEmpty()) result += """ext=$ext"""
        // checksum is always listed, passed through sanitize, while ext and the nullable messages
        // appear only when non-empty or set.
        result += """checksum=${sanitize(checksum)}"""
        if (google_play_result != null) result += """google_play_result=$google_play_result"""
        if (apple_pay_result != null) result += """apple_pay_result=$apple_pay_result"""
        if (third_party_result != null) result += """third_party_result=$third_party_result"""
        return result.joinToString(
            prefix = AppUtils.unscramble("CeORearar{yrepSdpts"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}"),
        )
    }

    // Every default is the current value, including unknownFields, so copy() with no arguments
    // yields an equal message.
    fun copy(
        order_info: SpayOrderInfo? = this.order_info,
        ext: Map<String, String> = this.ext,
        checksum: String = this.checksum,
        google_play_result: GooglePlayResult? = this.google_play_result,
        apple_pay_result: ApplePayResult? = this.apple_pay_result,
        third_party_result: ThirdPartyPayResult? = this.third_party_result,
        unknownFields: ByteString = this.unknownFields,
    ): CreateSpayOrderRsp = CreateSpayOrderRsp(order_info, ext, checksum, google_play_result, apple_pay_result, third_party_result, unknownFields)

    companion object {
        // The constructor arguments are the field encoding, the Kotlin class, a type URL, proto3
        // syntax, a null identity value and a source path; @JvmField exposes the adapter as a
        // static field to Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<CreateSpayOrderRsp> = object : ProtoAdapter<CreateSpayOrderRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            CreateSpayOrderRsp::class,
            AppUtils.unscramble("tge.pyaaeyoi/.erpgcptdepsSRlbppoe.armsrsaCOoy"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpy.ou/atfaro/rioptpyoap/")
        ) {
            // Created on first use and then shared by encodedSize, both encoders and decode.
            private val extAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

            override fun encodedSize(value: CreateSpayOrderRsp): Int {
                // Starts from the retained unknown bytes, then adds each present field with its
                // tag key. For example, a 3-character ASCII checksum adds 1 key byte (tag 5,
                // length-delimited, gives 42), 1 length byte and 3 data bytes, 5 in total. Tag 20
                // and above need a 2-byte key, such as 162 for tag 20.
                var size = value.unknownFields.size
                if (value.order_info != null) size += SpayOrderInfo.ADAPTER.encodedSizeWithTag(1, value.order_info)
                size += extAdapter.value.encodedSizeWithTag(2, value.ext)
                if (value.checksum != "") size += STRING.encodedSizeWithTag(5, value.checksum)
                if (value.google_play_result != null) size += GooglePlayResult.ADAPTER.encodedSizeWithTag(20, value.google_play_result)
                if (value.apple_pay_result != null) size += ApplePayResult.ADAPTER.encodedSizeWithTag(21, value.apple_pay_result)
                if (value.third_party_result != null) size += ThirdPartyPayResult.ADAPTER.encodedSizeWithTag(23, value.third_party_result)
                return size
            }

            // Writes fields in ascending tag order and the retained unknown bytes last; the
            // presence checks must match encodedSize exactly, since a length prefix computed there
            // has to equal the bytes written here.
            override fun encode(writer: ProtoWriter, value: CreateSpayOrderRsp) {
                if (value.order_info != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 1, value.order_info)
                extAdapter.value.encodeWithTag(writer, 2, value.ext)
                if (value.checksum != "") STRING.encodeWithTag(writer, 5, value.checksum)
                if (value.google_play_result != null) GooglePlayResult.ADAPTER.encodeWithTag(writer, 20, value.google_play_result)
                if (value.apple_pay_result != null) ApplePayResult.ADAPTER.encodeWithTag(writer, 21, value.apple_pay_result)
                if (value.third_party_result != null) ThirdPartyPayResult.ADAPTER.encodeWithTag(writer, 23, value.third_party_result)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CreateSpayOrderRsp) {
                // ReverseProtoWriter fills its output from the end backwards. This method
                // therefore writes unknownFields first and the tags in descending order, which
                // gives the same byte layout as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.third_party_result != null) ThirdPartyPayResult.ADAPTER.encodeWithTag(writer, 23, value.third_party_result)
                if (value.apple_pay_result != null) ApplePayResult.ADAPTER.encodeWithTag(writer, 21, value.apple_pay_result)
                if (value.google_play_result != null) GooglePlayResult.ADAPTER.encodeWithTag(writer, 20, value.google_play_result)
                if (value.checksum != "") STRING.encodeWithTag(writer, 5, value.checksum)
                extAdapter.value.encodeWithTag(writer, 2, value.ext)
                if (value.order_info != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 1, value.order_info)
            }

            override fun decode(reader: ProtoReader): CreateSpayOrderRsp {
                // The locals start at the field defaults, so any tag absent from the input leaves
                // its field at that default.
                var order_info: SpayOrderInfo? = null
                val ext = mutableMapOf<String, String>()
                var checksum = AppUtils.unscramble("")
                var google_play_result: GooglePlayResult? = null
                var apple_pay_result: ApplePayResult? = null
                var third_party_result: ThirdPartyPayResult? = null
                // forEachTag loops over each tag until the message ends and returns the bytes that
                // readUnknownField collected for tags not handled below.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated occurrence of a singular message tag replaces the earlier
                        // value here rather than merging with it.
                        1 -> order_info = SpayOrderInfo.ADAPTER.decode(reader)
                        // Each tag-2 record decodes to a one-entry map; putAll accumulates them,
                        // so a later entry with a duplicate key overwrites the earlier one.
                        2 -> ext.putAll(extAdapter.value.decode(reader))
                        5 -> checksum = STRING.decode(reader)
                        20 -> google_play_result = GooglePlayResult.ADAPTER.decode(reader)
                        21 -> apple_pay_result = ApplePayResult.ADAPTER.decode(reader)
                        23 -> third_party_result = ThirdPartyPayResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateSpayOrderRsp(
                    order_info = order_info,
                    ext = ext,
                    checksum = checksum,
                    google_play_result = google_play_result,
                    apple_pay_result = apple_pay_result,
                    third_party_result = third_party_result,
                    unknownFields = unknownFields,
                )
            }

            // Nested messages are replaced by their own redacted forms and unknown bytes are
            // dropped; ext and checksum are kept unchanged.
            override fun redact(value: CreateSpayOrderRsp): CreateSpayOrderRsp = value.copy(
                order_info = value.order_info?.let(SpayOrderInfo.ADAPTER::redact),
                google_play_result = value.google_play_result?.let(GooglePlayResult.ADAPTER::redact),
                apple_pay_result = value.apple_pay_result?.let(ApplePayResult.ADAPTER::redact),
                third_party_result = value.third_party_result?.let(ThirdPartyPayResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L

        // Parcelable creator that unparcels through ADAPTER.
        @JvmField
        val CREATOR = AndroidMessage.newCreator(ADAPTER)
    }
}
