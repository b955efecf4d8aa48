/*
 * Wire-based protobuf message that holds one repeated list of CouponDetail records under tag 1.
 * The companion ADAPTER does all the wire work: sizing, both encode paths and decode pass each
 * element through CouponDetail.ADAPTER and carry any unrecognised fields along as unknownFields.
 * Instances are immutable, and equals, hashCode and toString compare or print only the list and
 * unknownFields.
 */
package app.coupon2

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

import util.unscramble

import okio.ByteString

class CouponDetailList2(
    coupon_detail_list: List<CouponDetail>,

    unknownFields : ByteString = ByteString.EMPTY
) : Message<CouponDetailList2, Nothing>(ADAPTER, unknownFields) {

    @field
    :WireField(
        adapter = "com.normetra.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
        jsonName = "couponDetailList",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        tag = 1
    )
    /**
     * The list is stored as an immutable copy, so changing the list the caller passed in
     * afterwards does not alter the message.
     */
    val coupon_detail_list: List<CouponDetail> = immutableCopyOf("cnaipts__oleuodlti".unscramble(), coupon_detail_list)

    constructor() : this(emptyList())

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CouponDetailList2> = object : ProtoAdapter<CouponDetailList2>(
            FieldEncoding.LENGTH_DELIMITED, // encoding
            CouponDetailList2::class, // type
            "tge.ao.sus.ao.neoplmutpeiieno/GRpposUoogCcprycp".unscramble(), // type_url
            Syntax.PROTO_3, // syntax
            null, // default instance
            "ao.our/pctnooipp".unscramble(), // source file
        ) {
            // The total is the raw unknownFields length plus each element framed with tag 1; an
            // empty list adds 0, so an empty message with no unknown fields has size 0.
            override fun encodedSize(value : CouponDetailList2) = value.unknownFields.size +
                    CouponDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coupon_detail_list)

            // The forward writer emits the elements first and the preserved unknown bytes last.
            override fun encode(writer : ProtoWriter, value : CouponDetailList2) {
                CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupon_detail_list)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run in the opposite
            // order to the forward encode and produce the same byte layout.
            override fun encode(writer : ReverseProtoWriter, value : CouponDetailList2) {
                writer.writeBytes(value.unknownFields)
                CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupon_detail_list)
            }

            override fun decode(reader : ProtoReader) : CouponDetailList2 {
                val coupon_detail_list = mutableListOf<CouponDetail>()

                // forEachTag visits every field and returns the bytes of each field handed to
                // readUnknownField, and those bytes become unknownFields.
                val unknownFields = reader.forEachTag { tag: Int ->
                    when (tag) {
                        // Each tag-1 record decodes one element and appends it, so wire order is
                        // kept: three tag-1 records give a list of three.
                        1 -> coupon_detail_list.add(CouponDetail.ADAPTER.decode(reader))

                        else -> reader.readUnknownField(tag)
                    }
                }

                return CouponDetailList2(
                    coupon_detail_list = coupon_detail_list,

                    unknownFields = unknownFields
                )

            }

            // Redaction runs every element through CouponDetail.ADAPTER's redact and drops
            // unknownFields.
            override fun redact(value: CouponDetailList2): CouponDetailList2 {
                return CouponDetailList2(
                    coupon_detail_list = value.coupon_detail_list.redactElements(CouponDetail.ADAPTER),

                    unknownFields = ByteString.EMPTY
                )
            }
        }

        private const val serialVersionUID : Long = 0
    }

    /**
     * Builders are not supported, so any call throws AssertionError.
     */
    override fun newBuilder() = throw AssertionError(
        "Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a".unscramble())

    override fun equals(other : Any?) : Boolean {
        if (other === this) return true
        if (other !is CouponDetailList2) return false
        if (unknownFields != other.unknownFields) return false
        if (coupon_detail_list != other.coupon_detail_list) return false
        return true
    }

    /**
     * The result is cached in the hashCode property inherited from Message, where 0 means not yet
     * computed. For example, an unknownFields hash of 2 and a list hash of 5 give 2 * 37 + 5 = 79.
     */
    override fun hashCode() : Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + coupon_detail_list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString() : String {
        val result = mutableListOf<String>()
        if (coupon_detail_list.isNotEmpty()) result += "cnaiuelpi=to_d_ltos".unscramble() + coupon_detail_list
        return result.joinToString(prefix = "Geppsoeo{uUsRtCnr".unscramble(), separator = ", ".unscramble(), postfix = "}".unscramble())
    }

}
