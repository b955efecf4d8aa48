/*
 * Defines a proto3 message with no declared fields, built on Wire's Message and ProtoAdapter.
 * Encoding writes only the bytes captured as unknown fields. Decoding collects every tag it meets
 * into those bytes, so a payload from a newer schema passes through unchanged. Equality, hashing
 * and redaction all depend on that single byte string.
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

class EmptyAck(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyAck, Nothing>(ADAPTER, unknownFields) {
  /**
   * With Nothing as the builder type there is no builder, so new instances come from the
   * constructor, from ADAPTER.decode or from redact.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.U("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyAck) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.U("IeRns{U}rtiepvs")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyAck> = object : ProtoAdapter<EmptyAck>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyAck::class, 
      AppUtils.U("tge.ahrIeRelci_.Upos.oisgmtvypcnpour/tapiegasop."), 
      PROTO_3, 
      null, 
      AppUtils.U("ahrpptpo_rc.atuoo/gi")
    ) {
      // The size must equal the number of bytes encode writes. With no fields, that is just the
      // retained unknown bytes, for example 0 for a freshly built instance.
      override fun encodedSize(`value`: EmptyAck): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyAck) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyAck) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyAck {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyAck(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: EmptyAck): EmptyAck = EmptyAck(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
