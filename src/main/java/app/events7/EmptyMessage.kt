/*
 * Defines a proto3 message type that declares no fields, together with its Wire ProtoAdapter.
 * Decoding reads every tag as an unknown field and keeps the raw bytes. Encoding writes those
 * bytes back unchanged, and equality and hashing depend only on them, so an instance round-trips
 * whatever the peer sent.
 */
package app.events7

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class EmptyMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported for this type. Calling newBuilder always throws, so instances can
   * only be made through the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = AppUtils.unscramble("ERvptns}e{")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      AppUtils.unscramble("tge.au.tpgspxeyloyvepiE.cipmnanisn.Ro/o"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("au.onr/pytnioixp")
    ) {
      // The size is just the retained unknown-field bytes, since there are no declared fields. A
      // message with no unknown fields encodes to zero bytes.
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
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Redaction discards all unknown fields and returns an instance that encodes to nothing.
      public override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
