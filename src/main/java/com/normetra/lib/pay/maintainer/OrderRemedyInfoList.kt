/*
 * Holds a list of OrderRemedyInfo messages as a Wire proto3 message that can also be written to an
 * Android Parcel. The companion ADAPTER does all the byte work. Encode writes each element under
 * tag 1. Decode collects every tag 1 it meets into a list and keeps any other tag as unknown
 * bytes, which are written back out on the next encode. equals, hashCode and toString all read the
 * same two pieces of state: the list and the unknown bytes.
 */
package com.normetra.lib.pay.maintainer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import textcodec.StringDecoder

class OrderRemedyInfoList(
    infoList: List<OrderRemedyInfo> = emptyList(),
    unknownFieldBytes: ByteString = ByteString.EMPTY,
) : AndroidMessage<OrderRemedyInfoList, Nothing>(ADAPTER, unknownFieldBytes) {
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.pay.maintainer.OrderRemedyInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The list is stored as an immutable copy, so later edits to the caller's list do not change
     * this message. The annotation above lets Wire map tag 1 to this property by reflection.
     */
    val infoList: List<OrderRemedyInfo> = immutableCopyOf(StringDecoder.decode("iiofLtns"), infoList)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderRemedyInfoList) return false
        if (unknownFields != other.unknownFields) return false
        if (infoList != other.infoList) return false
        return true
    }

    override fun hashCode(): Int {
        // The base message caches the hash, and 0 means it has not been computed yet. For example,
        // an unknown-field hash of 2 and a list hash of 5 give 2 * 37 + 5 = 79, which is then
        // stored. A result that really is 0 is worked out again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + infoList.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Throws rather than returning a builder, so new values must come from the constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (infoList.isNotEmpty()) result += """infoList=$infoList"""
        return result.joinToString(prefix = StringDecoder.decode("ORyLrmf{eiroetnIsedd"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<OrderRemedyInfoList> = object : ProtoAdapter<OrderRemedyInfoList>(FieldEncoding.LENGTH_DELIMITED, OrderRemedyInfoList::class, StringDecoder.decode("tge.pyeeftopmaryi.ibrdsgoOIps.nosmldypee/cRLao"), Syntax.PROTO_3, null, StringDecoder.decode("ma.oirnpttreoina")) {
            override fun encodedSize(value: OrderRemedyInfoList): Int {
                var size = value.unknownFields.size
                // Each element costs one key byte for tag 1, its length prefix and its own body.
                // Two elements of 4 bytes each give 2 * (1 + 1 + 4) = 12.
                size += OrderRemedyInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.infoList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: OrderRemedyInfoList) {
                OrderRemedyInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infoList)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are written
            // first here to land last. That matches the byte order of the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: OrderRemedyInfoList) {
                writer.writeBytes(value.unknownFields)
                OrderRemedyInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infoList)
            }

            override fun decode(reader: ProtoReader): OrderRemedyInfoList {
                val infoList = mutableListOf<OrderRemedyInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Tag 1 may appear any number of times and anywhere in the input, and each
                        // occurrence appends one element in arrival order.
                        1 -> infoList.add(OrderRemedyInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderRemedyInfoList(
                    infoList = infoList,
                    unknownFieldBytes = unknownFields,
                )
            }

            // The unknown bytes are dropped because their fields cannot be redacted one by one.
            override fun redact(value: OrderRemedyInfoList): OrderRemedyInfoList = OrderRemedyInfoList(
                infoList = value.infoList.redactElements(OrderRemedyInfo.ADAPTER),
                unknownFieldBytes = ByteString.EMPTY,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderRemedyInfoList> = AndroidMessage.newCreator(ADAPTER)
    }
}
