/*
 * Pairs an optional Page message on tag 1 with a PrivateRoomTheme enum on tag 2 in a proto3
 * message, and its ADAPTER reads and writes that pair. The nested page is sized, written, read and
 * redacted through Page.ADAPTER, so its bytes sit inside this message's length. The enum is
 * written only when it differs from PRIVATE_ROOM_THEME_NONE. Enum numbers that PrivateRoomTheme
 * does not know are kept as unknown varint fields instead of failing the decode.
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
import text.TextDecoder

/**
 * A null page means tag 1 was absent, and theme_type falls back to PRIVATE_ROOM_THEME_NONE when
 * tag 2 is absent.
 */
class RoomInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val page: Page? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomTheme#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "themeType",
  )
  val theme_type: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomInfo2, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists; this always throws AssertionError, so use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(TextDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomInfo2) return false
    if (unknownFields != other.unknownFields) return false
    // page is compared with its own equals, so two rooms holding equal but distinct Page objects
    // are equal.
    if (page != other.page) return false
    if (theme_type != other.theme_type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null page adds 0. For example, unknownFields hash 1, no page and theme hash 4 give
      // (1*37+0)*37+4 = 1373.
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + theme_type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // page is listed only when set, while theme_type always appears, even as NONE.
    if (page != null) result += TextDecoder.decode("pae=g") + page
    result += TextDecoder.decode("t_=teepheym") + theme_type
    return result.joinToString(prefix = TextDecoder.decode("GcnltemisteL{dRoimqeteeTR"),
        separator = TextDecoder.decode(", "), postfix = TextDecoder.decode("}"))
  }

  fun copy(
    page: Page? = this.page,
    theme_type: PrivateRoomTheme = this.theme_type,
    unknownFields: ByteString = this.unknownFields
  ): RoomInfo2 = RoomInfo2(page, theme_type, unknownFields)

  companion object {
    // @JvmField makes ADAPTER a static field for Java callers.
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomInfo2> = object : ProtoAdapter<RoomInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomInfo2::class, 
      TextDecoder.decode("tge.aieodeRelci.cTiygohRns.i.etqpimtauioplsmoe/pemtLG"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(`value`: RoomInfo2): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag, the length prefix and the nested page bytes together.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // NONE is skipped here and in both encode methods, and decode restores it as the default,
        // so it round-trips without costing bytes.
        if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) size +=
            PrivateRoomTheme.ADAPTER.encodedSizeWithTag(2, value.theme_type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RoomInfo2) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE)
            PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 2, value.theme_type)
        writer.writeBytes(value.unknownFields)
      }

      // Written backwards (unknown bytes, then tag 2, then tag 1), so the finished output reads
      // page, theme, unknown bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RoomInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE)
            PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 2, value.theme_type)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): RoomInfo2 {
        var page: Page? = null
        var theme_type: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            // If the number is not a known PrivateRoomTheme constant, the exception carries the
            // raw value. That value is stored as an unknown varint under tag 2 so that re-encoding
            // writes it back. theme_type keeps its previous value, which is NONE unless an earlier
            // tag 2 set it.
            2 -> try {
              theme_type = PrivateRoomTheme.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomInfo2(
          page = page,
          theme_type = theme_type,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into page through Page.ADAPTER.redact and drops all unknown fields.
      // That also discards any unrecognised theme number stored there, while theme_type itself is
      // kept.
      override fun redact(`value`: RoomInfo2): RoomInfo2 = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
