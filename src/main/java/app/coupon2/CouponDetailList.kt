/*
 * Wraps a repeated CouponDetail field in a proto3 message whose companion adapter writes each
 * element as its own tag-1 record through CouponDetail.ADAPTER. Decoding appends one element per
 * tag-1 record in wire order, and redaction clears the unknown bytes both on the wrapper and on
 * every element.
 */
package app.coupon2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class CouponDetailList(
    couponDetailList: List<CouponDetail> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CouponDetailList, Nothing>(ADAPTER, unknownFields) {

    /**
     * REPEATED means the field has no presence check: an empty list writes nothing and decodes
     * back as an empty list.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "couponDetailList",
        schemaIndex = 0,
    )
    /**
     * Stores the constructor argument through immutableCopyOf, so the list the message keeps
     * cannot be modified through this property.
     */
    val couponDetailList: List<CouponDetail> =
        immutableCopyOf(AppUtils.unscramble("cnaipts__oleuodlti"), couponDetailList)

    /**
     * Always throws AssertionError; use copy to build a changed instance.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CouponDetailList) return false
        if (unknownFields != other.unknownFields) return false
        if (couponDetailList != other.couponDetailList) return false
        return true
    }

    /**
     * Uses the same 37-multiplier cache as CouponDetail, where 0 counts as not computed and list
     * hashing covers each element in order.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + couponDetailList.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints the list only when it is not empty, so an empty message prints just the prefix and
     * closing brace.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (couponDetailList.isNotEmpty()) result += AppUtils.unscramble("cnaiuelpi=to_d_ltos") + """$couponDetailList"""
        return result.joinToString(prefix = AppUtils.unscramble("GtbusOap{ioelRnpCabento"), separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}"))
    }

    fun copy(couponDetailList: List<CouponDetail> = this.couponDetailList, unknownFields: ByteString =
        this.unknownFields): CouponDetailList = CouponDetailList(couponDetailList, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CouponDetailList> =
            object : ProtoAdapter<CouponDetailList>(
                FieldEncoding.LENGTH_DELIMITED,
                CouponDetailList::class,
                AppUtils.unscramble("tge.ao.baoRelcioObpygoceno.i.teppuanaplopCstoi/psmGun"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("ao.our/pctnooipp")
            ) {
                override fun encodedSize(value: CouponDetailList): Int {
                    var size = value.unknownFields.size
                    // asRepeated adds a tag and a length prefix for each element, so two elements
                    // of 4 and 6 bytes add (1 + 1 + 4) + (1 + 1 + 6) = 14 bytes.
                    size += CouponDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.couponDetailList)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: CouponDetailList) {
                    CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.couponDetailList)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in the reverse order of the forward encode because the reverse writer fills
                // from the end, so the unknown bytes still come out last.
                override fun encode(writer: ReverseProtoWriter, value: CouponDetailList) {
                    writer.writeBytes(value.unknownFields)
                    CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.couponDetailList)
                }

                override fun decode(reader: ProtoReader): CouponDetailList {
                    val couponDetailList = mutableListOf<CouponDetail>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 record is decoded as one full CouponDetail and appended,
                            // which keeps element order and accepts records that are not adjacent
                            // on the wire.
                            1 -> couponDetailList.add(CouponDetail.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CouponDetailList(
                        couponDetailList = couponDetailList,
                        unknownFields = unknownFields
                    )
                }

                // redactElements passes each element through CouponDetail.ADAPTER.redact, so every
                // element also loses its unknownFields.
                override fun redact(value: CouponDetailList): CouponDetailList = value.copy(
                    couponDetailList = value.couponDetailList.redactElements(CouponDetail.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
