/*
 * Holds a protobuf payload with no declared fields and keeps whatever tags arrive as
 * unknownFields, so they survive a decode and re-encode round trip. ADAPTER is the single codec:
 * the constructor passes it to Message, and encode, decode and redact all work on the
 * unknownFields bytes alone.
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

class IntKeyedEmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntKeyedEmptyMessage, Nothing>(ADAPTER,
    unknownFields) {
  /**
   * There is no builder, so this override can only throw an AssertionError whose message comes
   * from AppUtils.unscramble.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntKeyedEmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Two instances built from identical bytes are equal and share this hash code.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.unscramble("CNekr{mresiTalsdeRawU}pwsRa")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<IntKeyedEmptyMessage> = object :
        ProtoAdapter<IntKeyedEmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntKeyedEmptyMessage::class, 
      AppUtils.unscramble("tge.ailerRdpgspemeesoiiCUkplm.sa.oaayciwavr/Tpsloe.wRN"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("airi.pplot/eov")
    ) {
      override fun encodedSize(`value`: IntKeyedEmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      // Both writer variants copy the stored bytes verbatim, so the output length equals
      // encodedSize.
      override fun encode(writer: ProtoWriter, `value`: IntKeyedEmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: IntKeyedEmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IntKeyedEmptyMessage {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        // Decoding empty input leaves no unknown fields, so the result equals a
        // default-constructed instance.
        return IntKeyedEmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Returning a fresh empty instance means the redacted message encodes to zero bytes.
      override fun redact(`value`: IntKeyedEmptyMessage): IntKeyedEmptyMessage =
          IntKeyedEmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
