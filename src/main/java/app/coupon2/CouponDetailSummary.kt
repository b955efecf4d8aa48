/*
 * Wire-based protobuf message that groups coupon details into three repeated CouponDetail lists
 * (tags 1, 2 and 3) plus a rules string under tag 100. The companion ADAPTER sizes, encodes and
 * decodes the four fields and keeps unrecognised fields as unknownFields. The three lists are
 * stored as immutable copies. redact goes through the copy method declared here, so the redacted
 * message keeps the same rules value.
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

/**
 * rules is a plain constructor property with the proto3 OMIT_IDENTITY label, so it is written only
 * when it differs from the empty string.
 */
class CouponDetailSummary(
		unused_coupon_detail_list: List<CouponDetail>,

		used_detail_list:  List<CouponDetail>,

		expire_detail_list: List<CouponDetail>,

		@field:
		WireField( adapter="com.squareup.wire.ProtoAdapter#STRING",
				label= WireField.Label.OMIT_IDENTITY, schemaIndex=3, tag=100)
		val rules: String,

		unknownFields : ByteString = ByteString.EMPTY) : Message<CouponDetailSummary, Nothing>(ADAPTER, unknownFields){

	@field:WireField( adapter="com.normetra.lib.hiiu.api.coupon.CouponDetail#ADAPTER", jsonName="unusedCouponDetailList",
		label=WireField.Label.REPEATED, schemaIndex=0, tag=1)
	/**
	 * This list and the two below are copied into immutable lists, so later changes to the
	 * caller's lists do not show through.
	 */
	val unused_coupon_detail_list: List<CouponDetail> =
		immutableCopyOf("udpe_nc_luuatol_iostdiens".unscramble(), unused_coupon_detail_list)

	@field:
	WireField( adapter="com.normetra.lib.hiiu.api.coupon.CouponDetail#ADAPTER", jsonName="usedDetailList",
			label=WireField.Label.REPEATED, schemaIndex=1, tag=2)
	val used_detail_list:  List<CouponDetail> =
		immutableCopyOf("udlteld__siaiets".unscramble(), used_detail_list)

	@field:
	WireField( adapter="com.normetra.lib.hiiu.api.coupon.CouponDetail#ADAPTER", jsonName="expireDetailList",
			label=WireField.Label.REPEATED, schemaIndex=2, tag=3)
	val expire_detail_list: List<CouponDetail> =
		immutableCopyOf("eeaiits__rlepxdlti".unscramble(), expire_detail_list)

	/**
	 * The no-argument constructor uses empty lists, and its rules value comes from the same
	 * literal that decode starts rules from.
	 */
	constructor(): this(emptyList(), emptyList(), emptyList(), "".unscramble())

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<CouponDetailSummary> = object : ProtoAdapter<CouponDetailSummary>(
                FieldEncoding.LENGTH_DELIMITED,

                CouponDetailSummary::class,

				// type_url
				"tge.ao.suns.ao.neogep/pUnpgmoCaopeIoirycolGptsRBiupc".unscramble(),
                // syntax
				Syntax.PROTO_3,
				// default instance
				null,
				// source file
				"ao.our/pctnooipp".unscramble()) {


                // The size must match what encode writes: each list is framed under its own tag,
                // and rules counts only when it is not empty. For example, with empty lists, no
                // unknown fields and rules "ab", the size is 1 key byte + 1 length byte + 2 bytes
                // = 4.
                override fun encodedSize(value: CouponDetailSummary): Int =
				    value.unknownFields.size +

					CouponDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.unused_coupon_detail_list) +

					CouponDetail.ADAPTER.asRepeated().encodedSizeWithTag(2, value.used_detail_list) +

					CouponDetail.ADAPTER.asRepeated().encodedSizeWithTag(3, value.expire_detail_list) +

					(if (value.rules != "") ProtoAdapter.STRING.encodedSizeWithTag(100, value.rules ) else 0)

				// The forward order is tags 1, 2 and 3, then rules, then the unknown bytes.
				override fun encode(writer: ProtoWriter, value: CouponDetailSummary) {

					CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unused_coupon_detail_list)

					CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.used_detail_list)

					CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.expire_detail_list)

					// This uses the same non-empty test as encodedSize, which keeps the two
					// consistent.
					if (value.rules != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.rules)

					writer.writeBytes(value.unknownFields)
				}


				// Reverse writing fills the buffer from the end, so every step runs in the reverse
				// of the forward order and the output bytes come out the same.
				override fun encode(writer: ReverseProtoWriter, value: CouponDetailSummary) {

					writer.writeBytes(value.unknownFields)
					if (value.rules != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, value.rules)
					CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.expire_detail_list)

					CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.used_detail_list)

					CouponDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.unused_coupon_detail_list)

				}

				override fun decode(reader: ProtoReader): CouponDetailSummary {

					var unused_coupon_detail_list: MutableList<CouponDetail> = mutableListOf<CouponDetail>()

					var used_detail_list: MutableList<CouponDetail> = mutableListOf<CouponDetail>()

					var expire_detail_list: MutableList<CouponDetail> = mutableListOf<CouponDetail>()

					var rules: String = "".unscramble()

					// Records of tags 1 to 3 are appended to their own lists in wire order, so
					// records of different tags can arrive interleaved.
					val unknownFields = reader.forEachTag { tag -> when (tag) {

						1 -> unused_coupon_detail_list.add(CouponDetail.ADAPTER.decode(reader))
						2 -> used_detail_list.add(CouponDetail.ADAPTER.decode(reader))
						3 -> expire_detail_list.add(CouponDetail.ADAPTER.decode(reader))
						// If tag 100 appears more than once, the last value read replaces the
						// earlier ones.
						100 -> rules = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}}

					// The arguments are positional, so their order must match the constructor's
					// parameters.
					return CouponDetailSummary(unused_coupon_detail_list, used_detail_list, expire_detail_list, rules, unknownFields)
				}

				// Each list is redacted element by element, and unknownFields is cleared.
				override fun redact(value: CouponDetailSummary): CouponDetailSummary {
					return value.copy(
						unused_coupon_detail_list = value.unused_coupon_detail_list.redactElements(CouponDetail.ADAPTER),
						used_detail_list = value.used_detail_list.redactElements(CouponDetail.ADAPTER),
						expire_detail_list = value.expire_detail_list.redactElements(CouponDetail.ADAPTER),
						unknownFields = ByteString.EMPTY
					)
				}
			}

		private const val serialVersionUID : Long = 0
	}

	// Copies this message with the given lists and unknown fields, keeping the rules.
	fun copy(
		unused_coupon_detail_list: List<CouponDetail>,
		used_detail_list: List<CouponDetail>,
		expire_detail_list: List<CouponDetail>,
		unknownFields: ByteString
	): CouponDetailSummary =
		CouponDetailSummary(unused_coupon_detail_list, used_detail_list, expire_detail_list, rules, unknownFields)

	override fun newBuilder() = throw AssertionError(
		"Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a".unscramble())

	/**
	 * Two messages are equal only if unknownFields, all three lists and rules all match.
	 */
	override fun equals(other: kotlin.Any?): Boolean {
		if (other === this) return true
		if (other !is CouponDetailSummary) return false
		return unknownFields == other.unknownFields &&

			unused_coupon_detail_list == other.unused_coupon_detail_list &&

			used_detail_list == other.used_detail_list &&

			expire_detail_list == other.expire_detail_list &&

			rules == other.rules
	}

	/**
	 * The hash is cached in the inherited hashCode property, with 0 meaning not yet computed. It
	 * folds unknownFields, the three lists and rules in that order, multiplying by 37 before each
	 * addition.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + unused_coupon_detail_list.hashCode()
			result = result * 37 + used_detail_list.hashCode()
			result = result * 37 + expire_detail_list.hashCode()
			result = result * 37 + rules.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {

		val result = mutableListOf<String>()
		// Each list is printed only when it is non-empty.
		if (unused_coupon_detail_list.isNotEmpty()) result += "udpe_=_nitcdietnos_slluuao".unscramble() + unused_coupon_detail_list

		if (used_detail_list.isNotEmpty()) result += "udlt__sa=idsietle".unscramble() + used_detail_list

		if (expire_detail_list.isNotEmpty()) result += "eeaipelii=tx_d_ltrs".unscramble() + expire_detail_list
		// rules is added with no emptiness check, so it shows up in the output even when blank.
		result += "r=uesl".unscramble() + rules
		return result.joinToString(prefix = "GepBpsogtuRrnUaoe{CIsn".unscramble(), separator = ", ", postfix = "}".unscramble())

	}

}
