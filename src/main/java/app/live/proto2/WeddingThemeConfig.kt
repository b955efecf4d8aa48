package app.live.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The wedding theme's settings that a room theme carries (tag 6 of RoomTheme). No file reads a field of it, so its
 * fields are kept as they came: decode keeps every tag's bytes and encode writes them back.
 */
class WeddingThemeConfig(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WeddingThemeConfig, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException()

  override fun equals(other: Any?): Boolean = other === this || (other is WeddingThemeConfig && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WeddingThemeConfig> = object : ProtoAdapter<WeddingThemeConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      WeddingThemeConfig::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(value: WeddingThemeConfig): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: WeddingThemeConfig) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: WeddingThemeConfig) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WeddingThemeConfig =
        WeddingThemeConfig(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(value: WeddingThemeConfig): WeddingThemeConfig = WeddingThemeConfig(ByteString.EMPTY)
    }
  }
}
