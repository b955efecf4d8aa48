/*
 * Defines a Wire message with no declared fields that only carries unknown-field bytes. decode
 * keeps every tag as raw bytes, and both encode overloads write them back unchanged, so a payload
 * from a richer schema passes through intact.
 */
package app.game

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
  override fun newBuilder(): Nothing =
      throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached like the other messages here; the unknown bytes are the whole value, so any two
   * instances with no unknown bytes hash equally.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.unscramble("PumiRoDdwpad}oeeoi{nWqlnB")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      AppUtils.unscramble("tge.aaoeone.ao.PDdwep/euWqgm.aoopBioiiycmlpplsRdimng"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppgot/eom")
    ) {
      // The size is just the unknown bytes, so an instance built with defaults encodes to zero
      // bytes.
      override fun encodedSize(value: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag is routed to readUnknownField, so nothing read is ever dropped.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an empty message, since unknown bytes are its only content.
      override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
