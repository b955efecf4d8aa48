/*
 * Represents a protobuf message with no declared fields. Its companion ADAPTER sends every tag it
 * reads into unknownFields and writes those bytes back unchanged, so an instance round-trips
 * whatever it was decoded from. Equality and hashing depend only on those bytes. Builders are not
 * supported, so instances come from the constructor or from decode.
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

public class EmptyMessage(unknownFields: ByteString = ByteString.EMPTY) :
    Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, and any call throws AssertionError, so code must construct
   * instances directly.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    // Unknown bytes are the only state, so two instances decoded from different input are unequal
    // even though neither declares a field.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached. It is recomputed from unknownFields on every call, and depends only on them, which
   * keeps it consistent with equals.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = AppUtils.unscramble("ANy}osrRm{fipatl")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object :
        ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      AppUtils.unscramble("tge.aptANypgspfemR.p/eliei.rtooaooiayafcrmp.usapl"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      // The size is exactly the retained unknown bytes, which matches what both encode overloads
      // write.
      public override fun encodedSize(value: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag, whatever its number, goes to readUnknownField. forEachTag returns the
        // collected bytes, which are empty when the input had no fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Redaction drops everything and gives an instance equal to EmptyMessage(): a redacted
      // instance carries no bytes, so all redacted instances are equal.
      public override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
