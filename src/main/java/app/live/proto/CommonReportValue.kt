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
 * A typed value of ReportEvent's type_params map. It declares no fields:
 * whatever a peer sends is kept in unknownFields and written back unchanged, as EmptyReport does.
 */
class CommonReportValue(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonReportValue, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommonReportValue) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CommonReportValue{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CommonReportValue> = object : ProtoAdapter<CommonReportValue>(
      FieldEncoding.LENGTH_DELIMITED,
      CommonReportValue::class,
      "type.googleapis.com/com.normetra.lib.api.hiiu.CommonReportValue",
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: CommonReportValue): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: CommonReportValue) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CommonReportValue) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CommonReportValue =
        CommonReportValue(unknownFields = reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: CommonReportValue): CommonReportValue = CommonReportValue(ByteString.EMPTY)
    }
  }
}
