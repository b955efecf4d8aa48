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
 * The request of AnchorService.queryAnchorC: the channel whose call info is asked for. No file reads or sets a field
 * of it, so it declares none: whatever arrives on the wire is kept in unknownFields and written
 * back unchanged.
 */
class ChannelRef(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChannelRef, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChannelRef> = object : ProtoAdapter<ChannelRef>(
      FieldEncoding.LENGTH_DELIMITED,
      ChannelRef::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: ChannelRef): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ChannelRef) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ChannelRef) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ChannelRef {
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return ChannelRef(unknownFields)
      }

      override fun redact(`value`: ChannelRef): ChannelRef = ChannelRef(ByteString.EMPTY)
    }
  }

  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other === this || (other is ChannelRef && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()
}
