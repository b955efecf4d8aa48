/*
 * Combines an optional Page (tag 1) with a PrivateRoomTheme enum (tag 2) in an immutable proto3
 * Wire message that keeps unrecognised fields as raw bytes. ADAPTER hands the page to Page.ADAPTER
 * and the enum to PrivateRoomTheme.ADAPTER. When sizing or writing, it omits a null page and the
 * PRIVATE_ROOM_THEME_NONE theme. Decoding tolerates enum numbers with no matching constant by
 * storing them as unknown fields. Redact clears unknown bytes here and also applies Page's own
 * redaction to a present page.
 */
package app.live.proto

import com.normetra.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RoomPageTheme(

	@field:WireField(
		adapter = "com.normetra.lib.scommon.Page#ADAPTER",
		tag = 1,
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	val page: Page? = null,

	@field:WireField(
		adapter = "com.normetra.lib.api.hiiu.PrivateRoomTheme#ADAPTER",
		jsonName = "themeType",
		tag = 2,
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1,
	)
	val themeType: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
	unknownFields: ByteString = ByteString.EMPTY,

	) : Message<RoomPageTheme, Nothing>(ADAPTER, unknownFields) {
	@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
	override fun newBuilder(): Nothing = throw AssertionError(Lookups.StringTable.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

	/**
	 * Keeps themeType unchanged; redact passes a redacted page and empty unknown bytes through
	 * this method.
	 */
	fun copy(page: Page?, unknownFields: ByteString): RoomPageTheme = RoomPageTheme(page, themeType, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is RoomPageTheme) return false
		if (unknownFields != other.unknownFields) return false
		// The page is compared with its own equals, and null matches only null.
		if (page != other.page) return false
		if (themeType != other.themeType) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		if (result != 0) return result
		result = unknownFields.hashCode()
		// A null page contributes 0 to the hash; the result is cached like the other messages,
		// with 0 meaning not yet computed.
		result = result * 37 + (page?.hashCode() ?: 0)
		result = result * 37 + themeType.hashCode()
		super.hashCode = result
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// The page is listed only when set, while themeType is always shown.
		if (page != null) result += Lookups.StringTable.decode("pae=g") + page
		result += Lookups.StringTable.decode("t_=teepheym") + themeType
		return result.joinToString(prefix = Lookups.StringTable.decode("LetsR{iq"), separator = Lookups.StringTable.decode(", "), postfix = Lookups.StringTable.decode("}"))
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<RoomPageTheme> = object : ProtoAdapter<RoomPageTheme>(
			FieldEncoding.LENGTH_DELIMITED,
			RoomPageTheme::class,
			Lookups.StringTable.decode("tge.aiiqopmhsploiRocuyi.e/tseiagpL.."),
			Syntax.PROTO_3,
			null,
			Lookups.StringTable.decode("aremtp_pitrio/.apovoor"),
		) {
			override fun encodedSize(value: RoomPageTheme): Int {
				var size = value.unknownFields.size
				if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
				// PRIVATE_ROOM_THEME_NONE is treated as the default and left off the wire, as a
				// null page is.
				if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) size += PrivateRoomTheme.ADAPTER.encodedSizeWithTag(2, value.themeType)
				return size
			}

			override fun encode(writer: ProtoWriter, value: RoomPageTheme) {
				if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
				if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 2, value.themeType)
				writer.writeBytes(value.unknownFields)
			}

			// Reverse writing puts the unknown bytes in first and tag 1 in last, so the output
			// reads tag 1, tag 2, unknown bytes, as the forward encoder writes it.
			override fun encode(writer: ReverseProtoWriter, value: RoomPageTheme) {
				writer.writeBytes(value.unknownFields)
				if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 2, value.themeType)
				if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
			}

			override fun decode(reader: ProtoReader): RoomPageTheme {
				var page: Page? = null
				var themeType: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// A second tag 1 replaces the earlier page outright and does not merge
						// with it.
						1 -> page = Page.ADAPTER.decode(reader)
						// A number with no matching constant raises EnumConstantNotFoundException.
						// The catch stores the raw number as a varint unknown field, so it
						// survives re-encoding. themeType keeps its previous value, which is NONE
						// if no theme was read.
						2 -> try {
							themeType = PrivateRoomTheme.ADAPTER.decode(reader)
						} catch (e: ProtoAdapter.EnumConstantNotFoundException) {
							reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
						}
						else -> reader.readUnknownField(tag)
					}
				}
				return RoomPageTheme(
					page = page,
					themeType = themeType,
					unknownFields = unknownFields,
				)
			}

			// Nested redaction lets Page.ADAPTER apply its own rules to the page, and a null page
			// stays null.
			override fun redact(value: RoomPageTheme): RoomPageTheme = value.copy(
				page = value.page?.let(Page.ADAPTER::redact),
				unknownFields = ByteString.EMPTY,
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
