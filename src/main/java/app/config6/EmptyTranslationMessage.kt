/*
 * Represents a proto3 message with no declared fields. Its only content is the unknown-field
 * bytes, which its ADAPTER keeps when decoding and writes back when encoding, so data from a wider
 * schema survives a round trip. Equality, hashCode and copy all depend on those bytes alone.
 */
package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyTranslationMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyTranslationMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
    AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyTranslationMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the other messages here, the hash is not cached in super.hashCode. It is recomputed
   * from the bytes on each call, and any two instances with equal bytes share it.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = AppUtils.unscramble("POpusp}Rt{ppo")

  fun copy(unknownFields: ByteString = this.unknownFields): EmptyTranslationMessage =
      EmptyTranslationMessage(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyTranslationMessage> = object :
        ProtoAdapter<EmptyTranslationMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyTranslationMessage::class, 
      AppUtils.unscramble("tge.aptPOpopmaupR.ipeosgofupsppoi.lay.ee/crtap"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      override fun encodedSize(value: EmptyTranslationMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyTranslationMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyTranslationMessage) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyTranslationMessage {
        // Every tag is unknown to this message, so readUnknownField serves as the per-tag handler
        // and all fields end up in the returned bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyTranslationMessage(
          unknownFields = unknownFields
        )
      }

      // Redacting drops all unknown bytes, so the result always equals a fresh
      // EmptyTranslationMessage() and encodes to zero bytes.
      override fun redact(value: EmptyTranslationMessage): EmptyTranslationMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
