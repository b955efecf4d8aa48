package app.chat

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The gift resources of a GiftMessage (tag 1), what ChatService streams. It declares no fields:
 * whatever arrives on the wire is kept in unknownFields and written back unchanged.
 */
class GiftResource(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftResource, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftResource> = object : ProtoAdapter<GiftResource>(
      FieldEncoding.LENGTH_DELIMITED,
      GiftResource::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: GiftResource): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GiftResource) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GiftResource) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GiftResource {
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return GiftResource(unknownFields)
      }

      override fun redact(`value`: GiftResource): GiftResource = GiftResource(ByteString.EMPTY)
    }
  }

  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other === this || (other is GiftResource && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()
}
