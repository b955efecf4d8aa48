/*
 * Defines a protobuf message with no declared fields, whose whole content is its unknown fields,
 * along with the Wire adapter that sizes, writes, reads and redacts it. Decoding sends every tag
 * to the unknown-field buffer, so bytes written by a newer schema survive a decode and re-encode
 * round trip.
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

class EmptyMessage5(unknownFields: ByteString = ByteString.EMPTY) : Message<EmptyMessage5, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage5) return false
    // Equality rests only on the retained unknown bytes, since there are no declared fields; two
    // instances holding different preserved tags are unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The builder type parameter is Nothing, so this always throws; use copy to derive a new
   * instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun toString(): String = AppUtils.unscramble("GuuaiqeLnearkepR{cdeRySmku}G")

  fun copy(unknownFields: ByteString = this.unknownFields): EmptyMessage5 = EmptyMessage5(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage5> = object : ProtoAdapter<EmptyMessage5>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage5::class, 
      AppUtils.unscramble("tge.aaapcndyoi/meLaeeameuyi.s.SRelieGoprRcmqgkouGpg.kpu"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppgot/eom")
    ) {
      override fun encodedSize(`value`: EmptyMessage5): Int {
        // Size is just the unknown-field byte count; for example, a message decoded from 5 bytes
        // of unrecognised fields encodes back to 5 bytes.
        var size = `value`.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyMessage5) {
        writer.writeBytes(`value`.unknownFields)
      }

      // The reverse writer needs the same single write, as there is no field order to invert.
      override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage5) {
        writer.writeBytes(`value`.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmptyMessage5 {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 once this message's bytes are used up; every other tag is kept raw
          // by readUnknownField.
          if (tag == -1) break
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyMessage5(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction drops the unknown bytes, leaving an instance equal to one built with the default
      // argument.
      override fun redact(`value`: EmptyMessage5): EmptyMessage5 = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
