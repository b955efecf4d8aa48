/*
 * Defines a protocol buffer message with no declared fields, paired with a Wire adapter that only
 * carries unknown field bytes through. Decoding gathers every tag it meets into those bytes, and
 * encoding writes them back unchanged, so a value round-trips even when the sender used fields
 * this side does not read.
 */
package app.chat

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
   * There is no builder for this message; this call always throws, so new values come only from
   * the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    // With no declared fields, equality rests entirely on the retained unknown bytes.
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.unscramble("Lec{Reiu}rtqesoRs")

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      AppUtils.unscramble("tge.aecsoRelciuiuqos.eeegmoRyprtpo.e/saLicrsrop."), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeco/rtsprruipo.oe")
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
        // Every tag falls to readUnknownField, so an input carrying any fields decodes to a
        // message whose unknownFields holds all of them, in wire order.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes and returns a fresh empty message.
      override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
