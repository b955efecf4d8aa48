/*
 * Holds two int64 values, reportAt at tag 1 and beginAt at tag 2, as an immutable proto3 Wire
 * message that also carries any unrecognised fields as raw bytes. The companion ADAPTER does all
 * the wire work. Decode reads tags into locals and then constructs the message. encodedSize and
 * both encode methods leave out a value of 0. Redact keeps both numbers and drops only the unknown
 * bytes.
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
import okio.ByteString

class ReportWindow(
	unknownFields: ByteString = ByteString.EMPTY,

	@field:WireField(
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		jsonName = "reportAt",
		tag = 1,
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	val reportAt: Long = 0L,

	@field:WireField(
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		jsonName = "beginAt",
		tag = 2,
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1,
	)
	val beginAt: Long = 0L,
	) : Message<ReportWindow, Nothing>(ADAPTER, unknownFields) {
	/**
	 * This always throws, so new values must come from the constructor or from copy.
	 */
	@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
	override fun newBuilder(): Nothing = throw AssertionError(Lookups.StringTable.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	fun copy(unknownFields: ByteString): ReportWindow = ReportWindow(unknownFields, reportAt, beginAt)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ReportWindow) return false
		// Unknown bytes count toward equality, so two windows with the same numbers but different
		// carried fields are not equal.
		if (unknownFields != other.unknownFields) return false
		if (reportAt != other.reportAt) return false
		if (beginAt != other.beginAt) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached on the base Message, where 0 means not yet computed; a hash that
		// really comes out as 0 is therefore recomputed on every call.
		var result = super.hashCode
		if (result != 0) return result
		result = unknownFields.hashCode()
		result = result * 37 + reportAt.hashCode()
		result = result * 37 + beginAt.hashCode()
		super.hashCode = result
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += Lookups.StringTable.decode("rtearo_=pt") + reportAt
		result += Lookups.StringTable.decode("b_g=tenai") + beginAt
		return result.joinToString(prefix = Lookups.StringTable.decode("LTnceoIl{oamfi"), separator = ", ", postfix = Lookups.StringTable.decode("}"))
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<ReportWindow> = object : ProtoAdapter<ReportWindow>(
			FieldEncoding.LENGTH_DELIMITED,
			ReportWindow::class,
			Lookups.StringTable.decode("tge.aioif.ao.Lmygchanomueo/cpsllie.ioIpiTp"),
			Syntax.PROTO_3,
			null,
			Lookups.StringTable.decode("aremtp_pitrio/.apovoor"),
		) {
			override fun encodedSize(value: ReportWindow): Int {
				var size = value.unknownFields.size
				// Zero is the proto3 default and costs nothing. For example, reportAt 1 costs a
				// 1-byte key and a 1-byte varint, 2 bytes, and beginAt 300 costs a 1-byte key and
				// a 2-byte varint, 3 bytes, for 5 bytes plus the unknown bytes. A negative value
				// takes a 10-byte varint.
				if (value.reportAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.reportAt)
				if (value.beginAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.beginAt)
				return size
			}

			override fun encode(writer: ProtoWriter, value: ReportWindow) {
				if (value.reportAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reportAt)
				if (value.beginAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.beginAt)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end, so writing unknown bytes, then tag
			// 2, then tag 1 gives the same byte order as the forward encoder.
			override fun encode(writer: ReverseProtoWriter, value: ReportWindow) {
				writer.writeBytes(value.unknownFields)
				if (value.beginAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.beginAt)
				if (value.reportAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reportAt)
			}

			override fun decode(reader: ProtoReader): ReportWindow {
				var reportAt = 0L
				var beginAt = 0L
				// If a tag repeats, the later value overwrites the earlier one. A missing tag
				// leaves 0, and any other tag is collected into the returned unknown bytes.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> reportAt = ProtoAdapter.INT64.decode(reader)
						2 -> beginAt = ProtoAdapter.INT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return ReportWindow(
					reportAt = reportAt,
					beginAt = beginAt,
					unknownFields = unknownFields,
				)
			}

			override fun redact(value: ReportWindow): ReportWindow = value.copy(
				unknownFields = ByteString.EMPTY,
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
