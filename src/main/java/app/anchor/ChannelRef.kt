package app.anchor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The request of AnchorService.queryAnchorC: the uid whose rank entry is asked for
 * (SyncRepository.fetchInfo). Field number: uid = 1. Unrecognised tags are kept in
 * unknownFields and written back unchanged.
 */
class ChannelRef(
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  val uid: String = "",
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
      override fun encodedSize(`value`: ChannelRef): Int {
        var size = value.unknownFields.size
        if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ChannelRef) {
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ChannelRef) {
        writer.writeBytes(value.unknownFields)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): ChannelRef {
        var uid = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChannelRef(uid, unknownFields)
      }

      override fun redact(`value`: ChannelRef): ChannelRef = ChannelRef(value.uid, ByteString.EMPTY)
    }
  }

  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other === this || (other is ChannelRef && unknownFields == other.unknownFields && uid == other.uid)

  override fun hashCode(): Int = unknownFields.hashCode() * 37 + uid.hashCode()

  override fun toString(): String = "ChannelRef{uid=" + sanitize(uid) + "}"
}
