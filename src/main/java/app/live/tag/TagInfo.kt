package app.live.tag

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Wire message link_live.TagInfo: a tag of a live invite (LiveInviteInfo.tags).
 * No caller reads a field of it, so its fields stay in unknownFields: decode keeps every tag's
 * bytes and encode writes them back unchanged.
 */
class TagInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TagInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("TagInfo has no builder")

  override fun equals(other: Any?): Boolean =
    other === this || (other is TagInfo && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "TagInfo{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TagInfo> = object : ProtoAdapter<TagInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      TagInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: TagInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: TagInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TagInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TagInfo =
        TagInfo(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: TagInfo): TagInfo = TagInfo(ByteString.EMPTY)
    }
  }
}
