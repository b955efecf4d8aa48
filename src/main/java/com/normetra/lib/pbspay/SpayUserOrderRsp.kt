/*
 * Holds a protobuf response made of an optional Page and a repeated list of OrderDetail entries,
 * and converts it to and from the proto3 wire format through the ADAPTER in its companion object.
 * Decoding collects fields tag by tag into local variables and then builds one instance, while
 * encoding writes the same fields back with their tags. Bytes for tags it does not recognise are
 * kept in unknownFields, so they survive a decode and re-encode round trip. CREATOR builds
 * Parcelable support on top of the same ADAPTER.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable

import com.normetra.lib.scommon.Page
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import app.util3.AppUtils

import okio.ByteString

class SpayUserOrderRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val page: Page? = null,
    list: List<OrderDetail> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SpayUserOrderRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.pbspay.OrderDetail#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * The caller's list is copied into an immutable list, so later changes to the list that was
     * passed in do not show up in this message.
     */
    val list: List<OrderDetail> = immutableCopyOf(AppUtils.decode("list"), list)

    /**
     * This always throws, so the message has no builder and new instances come only from the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpayUserOrderRsp) return false
        // Equality also needs identical unknown-field bytes, so two messages with the same page
        // and list but different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose computed hash is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null page adds 0 here, so the multiply-by-37 chain stays defined.
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only fields that are set are printed: a null page or an empty list is left out, so an
        // empty message prints only the prefix and the postfix.
        if (page != null) result += """page=$page"""
        if (list.isNotEmpty()) result += """list=$list"""
        return result.joinToString(prefix = AppUtils.decode("SsdpUepO{rysRarre"), separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SpayUserOrderRsp> = object : ProtoAdapter<SpayUserOrderRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            SpayUserOrderRsp::class, 
            AppUtils.decode("tge.pyyORelcsprsoibadpppspaaro/esUgem.yoSr."), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("pbpy.ou/atfaro/rioptpyoap/")
        ) {
            override fun encodedSize(`value`: SpayUserOrderRsp): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // The repeated adapter adds one tagged entry per element, so an empty list adds
                // nothing to the size.
                size += OrderDetail.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SpayUserOrderRsp) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                OrderDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the fields go in the opposite
            // order to the forward encode, and the resulting bytes come out in the same order.
            override fun encode(writer: ReverseProtoWriter, `value`: SpayUserOrderRsp) {
                writer.writeBytes(value.unknownFields)
                OrderDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): SpayUserOrderRsp {
                var page: Page? = null
                val list = mutableListOf<OrderDetail>()
                // forEachTag walks every field and returns the bytes of those passed to
                // readUnknownField. A repeated tag 1 keeps only the last Page, while each tag 2
                // appends one OrderDetail in the order read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page = Page.ADAPTER.decode(reader)
                        2 -> list += OrderDetail.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpayUserOrderRsp(
                    page = page,
                    list = list,
                    unknownFields = unknownFields
                )
            }

            // Redaction rebuilds the message with the page and each list element redacted by their
            // own adapters, and it drops all unknown fields.
            override fun redact(`value`: SpayUserOrderRsp): SpayUserOrderRsp = SpayUserOrderRsp(
                page = value.page?.let(Page.ADAPTER::redact),
                list = value.list.redactElements(OrderDetail.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SpayUserOrderRsp> = AndroidMessage.newCreator(ADAPTER)
    }
}
