/*
 * Carries no declared fields and serves as a proto3 message whose encoded form is only its
 * preserved unknown-field bytes. The companion ADAPTER converts between wire bytes and instances.
 * Decode stores every field it encounters as unknown data, and both encode paths write that data
 * back unchanged. With no builder, instances come from the constructor or from decode.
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

class EmptyReply(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyReply, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.U("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyReply) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash depends only on the unknown bytes, which keeps it consistent with equals, since
   * equals compares only those bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.U("KspksU}Rr{cei")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyReply> = object : ProtoAdapter<EmptyReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyReply::class, 
      AppUtils.U("tge.ahrKspopmcocR.ip_isgotkpsaUoi.lgy.ep/curae"), 
      PROTO_3, 
      null, 
      AppUtils.U("ahrpptpo_rc.atuoo/gi")
    ) {
      override fun encodedSize(`value`: EmptyReply): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyReply) {
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output back to front, but with a single chunk of bytes the
      // result matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EmptyReply) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyReply {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyReply(
          unknownFields = unknownFields
        )
      }

      // Redaction discards the unknown bytes, so the redacted instance encodes to zero bytes
      // whatever the input was.
      override fun redact(`value`: EmptyReply): EmptyReply = EmptyReply(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
