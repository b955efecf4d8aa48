/*
 * Defines a proto3 message with no declared fields, together with its Wire adapter. Its only
 * content is unknownFields, so sizing, both encoders, equality and hashing all reduce to those
 * retained bytes. An instance decoded from any payload re-encodes that payload's fields unchanged.
 */
package app.profile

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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the field-bearing messages, this hash is not cached and is recomputed from the bytes on
   * each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = 
      AppUtils.unscramble("GnClnqMyaoelietC{afhRdotrI}m")

  fun copy(unknownFields: ByteString = this.unknownFields): EmptyMessage = EmptyMessage(unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      AppUtils.unscramble("tge.aithriopgsp.nameoiieyaqlmGCn.oMCycoIapf/dplvoe.lRt"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aio/rvop.tipp")
    ) {
      override fun encodedSize(value: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {

        // Every tag is unknown here, so each one is read through readUnknownField. An empty input
        // yields empty unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields
        )
      }

      // Redacting strips all content, leaving an instance equal to one built with defaults.
      override fun redact(value: EmptyMessage): EmptyMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
