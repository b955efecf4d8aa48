/*
 * Holds a proto3 message with one float and four 32-bit integer fields, plus the Wire adapter that
 * turns it into protobuf bytes and back. Encoding leaves out any field equal to zero, so
 * encodedSize, both encode methods and decode must keep the same checks and tag numbers 1 to 5.
 * Tags the decoder does not know are kept as raw bytes in unknownFields and written again after
 * the known fields, so unread data survives a decode and re-encode. Instances cannot change; copy
 * and redact only replace unknownFields.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString
import util.StringDecoder2

/**
 * With OMIT_IDENTITY, a field holding zero is absent from the bytes, so after decoding an explicit
 * zero and a missing field look the same.
 */
class RebateInfo(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "discountPercentage",
		schemaIndex = 0,
	)
	val discountPercentage: Float = 0.0f,
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "originPrice",
		schemaIndex = 1,
	)
	val originPrice: Int = 0,
	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "rebatePrice",
		schemaIndex = 2,
	)
	val rebatePrice: Int = 0,
	@field:WireField(
		tag = 4,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "rebateMinute",
		schemaIndex = 3,
	)
	val rebateMinute: Int = 0,
	@field:WireField(
		tag = 5,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "expireSeconds",
		schemaIndex = 4,
	)
	val expireSeconds: Int = 0,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<RebateInfo, Nothing>(ADAPTER, unknownFields) {
	// Builders are not supported; the message text is stored encoded.
	override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	/**
	 * Only unknownFields can differ from this message; the five values are carried over unchanged,
	 * which redact relies on.
	 */
	fun copy(unknownFields: ByteString = this.unknownFields): RebateInfo =
		RebateInfo(discountPercentage, originPrice, rebatePrice, rebateMinute, expireSeconds, unknownFields)

	/**
	 * Unknown bytes take part in equality, so two decodes that saw different unrecognised tags are
	 * unequal even with matching known fields.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is RebateInfo) return false
		if (unknownFields != other.unknownFields) return false
		if (discountPercentage != other.discountPercentage) return false
		if (originPrice != other.originPrice) return false
		if (rebatePrice != other.rebatePrice) return false
		if (rebateMinute != other.rebateMinute) return false
		if (expireSeconds != other.expireSeconds) return false
		return true
	}

	/**
	 * The hash is cached in the base class field, where zero means not yet computed. Each value is
	 * folded in with multiplier 37; with every field zero, the result is the unknown-bytes hash
	 * multiplied by 37 five times.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + discountPercentage.hashCode()
			result = result * 37 + originPrice.hashCode()
			result = result * 37 + rebatePrice.hashCode()
			result = result * 37 + rebateMinute.hashCode()
			result = result * 37 + expireSeconds.hashCode()
			super.hashCode = result
		}
		return result
	}

	/**
	 * Every field is listed, zero values included, with labels decoded by StringDecoder2 on each
	 * call.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		result += StringDecoder2.decode("duetite=_aonnecrgcps") + discountPercentage
		result += StringDecoder2.decode("oncgii=rpei_r") + originPrice
		result += StringDecoder2.decode("recait=rpeb_e") + rebatePrice
		result += StringDecoder2.decode("reubient=eamt_") + rebateMinute
		result += StringDecoder2.decode("eeoxss_=criedpn") + expireSeconds
		return result.joinToString(prefix = StringDecoder2.decode("CeIaaob{eRltfln"), separator = ", ", postfix = StringDecoder2.decode("}"))
	}


	companion object {
		/**
		 * The Message constructor above receives this adapter, so Wire uses it for every size,
		 * encode and decode of this type.
		 */
		@JvmField
		val ADAPTER: ProtoAdapter<RebateInfo> = object : ProtoAdapter<RebateInfo>(
			FieldEncoding.LENGTH_DELIMITED,
			RebateInfo::class,
			StringDecoder2.decode("tge.aiabnelci.efoipCtpp.loahao/eslgRm.youIi"),
			Syntax.PROTO_3,
			null,
			StringDecoder2.decode("aae.olaoctprtb/rpi_el")
		) {
			// The total must match exactly what encode writes. Example: only originPrice = 300 set
			// gives one tag byte plus two varint bytes, so 3; a nonzero float adds one tag byte
			// plus four fixed bytes.
			override fun encodedSize(value: RebateInfo): Int {
				var size = value.unknownFields.size
				// Float.equals is used rather than !=, so -0.0f does not count as zero and is
				// written.
				if (!value.discountPercentage.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.discountPercentage)
				if (value.originPrice != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.originPrice)
				if (value.rebatePrice != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rebatePrice)
				if (value.rebateMinute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.rebateMinute)
				if (value.expireSeconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.expireSeconds)
				return size
			}

			@Throws(IOException::class)
			override fun encode(writer: ProtoWriter, value: RebateInfo) {
				if (!value.discountPercentage.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.discountPercentage)
				if (value.originPrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.originPrice)
				if (value.rebatePrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rebatePrice)
				if (value.rebateMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rebateMinute)
				if (value.expireSeconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expireSeconds)
				// Unknown bytes go last, after fields in ascending tag order.
				writer.writeBytes(value.unknownFields)
			}

			// ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite
			// order to the forward encode and yield the same byte order.
			@Throws(IOException::class)
			override fun encode(writer: ReverseProtoWriter, value: RebateInfo) {
				writer.writeBytes(value.unknownFields)
				if (value.expireSeconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expireSeconds)
				if (value.rebateMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rebateMinute)
				if (value.rebatePrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rebatePrice)
				if (value.originPrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.originPrice)
				if (!value.discountPercentage.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.discountPercentage)
			}

			@Throws(IOException::class)
			override fun decode(reader: ProtoReader): RebateInfo {
				// Each local starts at zero, so a field absent from the input decodes to its
				// default.
				var discountPercentage = 0.0f
				var originPrice = 0
				var rebatePrice = 0
				var rebateMinute = 0
				var expireSeconds = 0
				// forEachTag reads tags until the message ends and returns the bytes kept by
				// readUnknownField. If a known tag appears twice, the later value overwrites the
				// earlier one.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> discountPercentage = ProtoAdapter.FLOAT.decode(reader)
						2 -> originPrice = ProtoAdapter.INT32.decode(reader)
						3 -> rebatePrice = ProtoAdapter.INT32.decode(reader)
						4 -> rebateMinute = ProtoAdapter.INT32.decode(reader)
						5 -> expireSeconds = ProtoAdapter.INT32.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return RebateInfo(
					discountPercentage = discountPercentage,
					originPrice = originPrice,
					rebatePrice = rebatePrice,
					rebateMinute = rebateMinute,
					expireSeconds = expireSeconds,
					unknownFields = unknownFields
				)
			}

			// No field is marked redacted, so all five values stay; only the unrecognised bytes
			// are dropped.
			override fun redact(value: RebateInfo): RebateInfo = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}
		/**
		 * Fixed version number for Java serialization of the message.
		 */
		private const val serialVersionUID: Long = 0L
	}
}
