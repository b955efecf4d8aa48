package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The reply of LiveStateService.fetchDetail. It declares no fields:
 * whatever a peer sends is kept in unknownFields and written back unchanged, as EmptyReport does.
 */
class ProfitMsgInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProfitMsgInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProfitMsgInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ProfitMsgInfo{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProfitMsgInfo> = object : ProtoAdapter<ProfitMsgInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ProfitMsgInfo::class,
      "type.googleapis.com/com.normetra.lib.api.hiiu.ProfitMsgInfo",
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: ProfitMsgInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ProfitMsgInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ProfitMsgInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ProfitMsgInfo =
        ProfitMsgInfo(unknownFields = reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: ProfitMsgInfo): ProfitMsgInfo = ProfitMsgInfo(ByteString.EMPTY)
    }
  }
}
