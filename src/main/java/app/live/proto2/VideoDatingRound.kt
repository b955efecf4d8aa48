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
 * Wire message live.VideoDatingRound: the current round of a video dating (VideoDatingInfo.current_round).
 * Its fields stay in unknownFields: decode keeps every tag's bytes and encode writes them back
 * unchanged.
 */
class VideoDatingRound(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VideoDatingRound, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("VideoDatingRound has no builder")

  override fun equals(other: Any?): Boolean =
    other === this || (other is VideoDatingRound && unknownFields == other.unknownFields)

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "VideoDatingRound{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VideoDatingRound> = object : ProtoAdapter<VideoDatingRound>(
      FieldEncoding.LENGTH_DELIMITED,
      VideoDatingRound::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: VideoDatingRound): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: VideoDatingRound) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: VideoDatingRound) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VideoDatingRound =
        VideoDatingRound(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: VideoDatingRound): VideoDatingRound = VideoDatingRound(ByteString.EMPTY)
    }
  }
}
