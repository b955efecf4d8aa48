/*
 * Models a proto3 Wire message that declares no fields, so all it holds is the unknown-field bytes
 * kept from decoding. The companion ADAPTER measures and writes those bytes as they are, and
 * decode routes every tag it meets into them. redact yields an instance with none of them.
 * Equality and hashing look only at these bytes, so two instances read from different payloads are
 * unequal.
 */
package activity.redirect

import app.util3.StringDecoder2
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
   * Returning Nothing means no builder exists, and any call ends in an AssertionError. New
   * instances come only from the constructor or the adapter.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This matches equals, since both depend on unknownFields alone.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = StringDecoder2.decode("RsPFCe}hisgeoirfrh{cRLawqtreeer")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage::class, 
      StringDecoder2.decode("tge.actfLirae.ao.irwFhqosiyscCyl/vhiegpRrgptori.soeRatieePpmec"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("acto/ittparvipi.oy")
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
        // With no known tags, each field read is kept as unknown, so a decode-then-encode round
        // trip keeps the payload's field bytes.
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return EmptyMessage(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
