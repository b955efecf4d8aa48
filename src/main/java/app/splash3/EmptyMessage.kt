/*
 * Models a proto3 message with no declared fields, whose only content is its retained unknown
 * bytes. It is used as the request body in PublishFlowSource. The adapter treats those bytes as
 * the whole message: size is their length, both writers copy them out, and decode collects every
 * incoming tag into them.
 */
package app.splash3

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
  /**
   * Always throws, so instances come only from the constructor.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes the same single value that equals compares, which keeps the two consistent. No caching
   * is done.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns a fixed string whatever the unknown bytes hold.
   */
  public override fun toString(): String = AppUtils.unscramble("GlcRese}hepna{erqSSt")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      AppUtils.unscramble("tge.aa.pSnpgspnthR.p/eleei.eroorcoiaybecsmqSGeanl"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aa.onr/pbtreoinp")
    ) {
      public override fun encodedSize(`value`: EmptyMessage): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmptyMessage {
        // Every tag is routed to readUnknownField, so incoming fields are kept rather than dropped
        // and are written back unchanged on encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      // Returns a message with no content at all.
      public override fun redact(`value`: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
