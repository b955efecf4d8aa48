/*
 * Defines a proto3 message with no declared fields. Its ADAPTER treats every incoming tag as
 * unknown, keeps those bytes in unknownFields and writes them back verbatim, so size, equality and
 * hash depend on those bytes alone.
 */
package app.config6

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage2(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the builder type is Nothing.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage2) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the field-bearing messages here, no caching is used; the byte string's own hash is
   * returned directly.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = StringDecoder2.unscramble("RtVspsRoe}secuBr{rp")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage2> = object :
        ProtoAdapter<EmptyMessage2>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage2::class, 
      StringDecoder2.unscramble("tge.aptRtVs.ao.aeucep/f.spgmeoroprsoipycrlupesReipBa"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("al.oir/pcttnoiep"), 
    ) {
      override fun encodedSize(value: EmptyMessage2): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage2 {
        // Passing readUnknownField for every tag means no tag is ever interpreted; an empty body
        // decodes to an instance with empty unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage2(
          unknownFields = unknownFields
        )
      }

      // Nothing remains after redaction, so every redacted value equals a default instance.
      override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
        ByteString.EMPTY
      )
    }
  }
}
