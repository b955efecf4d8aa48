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
 * The video dating theme's details that a room theme carries (tag 18 of RoomTheme). No file reads a field of it, so its
 * fields are kept as they came: decode keeps every tag's bytes and encode writes them back.
 */
class VideoDatingDetail(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VideoDatingDetail, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw UnsupportedOperationException()

  override fun equals(other: Any?): Boolean = other === this || (other is VideoDatingDetail && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VideoDatingDetail> = object : ProtoAdapter<VideoDatingDetail>(
      FieldEncoding.LENGTH_DELIMITED,
      VideoDatingDetail::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(value: VideoDatingDetail): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: VideoDatingDetail) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: VideoDatingDetail) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VideoDatingDetail =
        VideoDatingDetail(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(value: VideoDatingDetail): VideoDatingDetail = VideoDatingDetail(ByteString.EMPTY)
    }
  }
}
