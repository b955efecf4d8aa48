/*
 * Models a protobuf message that declares no fields, so every decoded field lands in unknownFields
 * and is written back unchanged. The companion ADAPTER handles sizing, encoding, decoding and
 * redaction, and the class relies on the same unknownFields bytes for equality, hashing and its
 * fixed toString text.
 */
package app.live.proto2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared as Nothing because the builder type parameter is Nothing, so calling it always
   * throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Equality depends only on the retained unknown bytes, which keeps it consistent with hashCode
   * below.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.unscramble("Bden}aeghCih{mtifrToy")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      AppUtils.unscramble("tge.aiiamfelci.degos.rhigmeTyplypotn/eahioBvCop."), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("airi.pplot/eov")
    ) {
      // Only the raw unknown bytes count: a message holding field 1 as varint 5 (bytes 08 05)
      // reports size 2.
      override fun encodedSize(`value`: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag, whatever its number, falls through to readUnknownField, so no input field is
        // dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Redaction discards all retained fields and returns an empty message.
      override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
