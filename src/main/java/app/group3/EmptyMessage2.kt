/*
 * Represents a proto3 message type with no fields of its own, serialized by the companion ADAPTER.
 * Decode keeps whatever arrives on the wire verbatim as unknown fields. Both forward and reverse
 * encoding write those bytes back, so a round trip preserves data this schema does not know.
 * Redaction yields an instance with those bytes discarded.
 */
package app.group3

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.U("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Two instances are equal exactly when their unknown-field bytes match, so decoding the same
   * payload twice gives equal messages.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.U("MrstpuRG}{eupo")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage2::class, 
      AppUtils.U("tge.ahrMrs.ao.guuplmapoeiiupo/oRptGs.o_gecptycp"), 
      PROTO_3, 
      null, 
      AppUtils.U("ahrpptpo_rc.atuoo/gi")
    ) {
      override fun encodedSize(`value`: EmptyMessage2): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage2 {
        // forEachTag reads until the message ends and routes every tag to readUnknownField. The
        // bytes it returns become the only state of the new instance.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage2(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
