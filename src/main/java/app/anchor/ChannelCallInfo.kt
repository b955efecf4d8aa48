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
 * The reply of AnchorService.queryAnchorC: the rank entry of a uid, the fields that settings.Entry
 * holds (SyncRepository.fetchInfo maps it). Field numbers in Entry's order: title = 1,
 * summary = 2, timestamp = 3; Entry's options are no Wire message and stay off the wire.
 * Unrecognised tags are kept in unknownFields and written back unchanged.
 */
class ChannelCallInfo(
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  val title: String = "",
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
  val summary: String = "",
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
  val timestamp: Long = 0L,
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
      override fun encodedSize(`value`: ChannelCallInfo): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.summary != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.summary)
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ChannelCallInfo) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.summary)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ChannelCallInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp)
        if (value.summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.summary)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): ChannelCallInfo {
        var title = ""
        var summary = ""
        var timestamp = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> summary = ProtoAdapter.STRING.decode(reader)
            3 -> timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChannelCallInfo(title, summary, timestamp, unknownFields)
      }

      override fun redact(`value`: ChannelCallInfo): ChannelCallInfo =
        ChannelCallInfo(value.title, value.summary, value.timestamp, ByteString.EMPTY)
    }
  }

  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other === this || (other is ChannelCallInfo && unknownFields == other.unknownFields &&
      title == other.title && summary == other.summary && timestamp == other.timestamp)

  override fun hashCode(): Int =
    ((unknownFields.hashCode() * 37 + title.hashCode()) * 37 + summary.hashCode()) * 37 + timestamp.hashCode()

  override fun toString(): String =
    "ChannelCallInfo{title=" + sanitize(title) + ", summary=" + sanitize(summary) + ", timestamp=" + timestamp + "}"
}
