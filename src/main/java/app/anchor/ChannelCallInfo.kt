package app.anchor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The reply of AnchorService.queryAnchorC: the call info of a channel. No file reads or sets a field
 * of it, so it declares none: whatever arrives on the wire is kept in unknownFields and written
 * back unchanged.
 */
class ChannelCallInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChannelCallInfo, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChannelCallInfo> = object : ProtoAdapter<ChannelCallInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ChannelCallInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: ChannelCallInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ChannelCallInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ChannelCallInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ChannelCallInfo {
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return ChannelCallInfo(unknownFields)
      }

      override fun redact(`value`: ChannelCallInfo): ChannelCallInfo = ChannelCallInfo(ByteString.EMPTY)
    }
  }

  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other === this || (other is ChannelCallInfo && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()
}
