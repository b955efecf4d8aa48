/*
 * Wraps a single order id string in a proto3 message and serializes it with Wire through the
 * companion ADAPTER. The adapter writes tag 1 only when the id is non-empty, keeps unrecognised
 * tags as unknownFields on decode, and writes those bytes back after the id; redact returns a copy
 * without them.
 */
package app.live.proto

import app.text.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class OrderIdMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mOrderId",
    schemaIndex = 0,
  )
  public val m_order_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderIdMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * No builder exists for this message, so the call always throws; copy serves instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderIdMessage) return false
    // Equality includes unknownFields as well as the id.
    if (unknownFields != other.unknownFields) return false
    if (m_order_id != other.m_order_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited slot: the first call computes the unknownFields hash *
    // 37 + the id hash, e.g. 0*37 + 7 = 7, and stores it.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + m_order_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes characters in the id that would break the printed form before it is joined.
    result += StringDecoder.decode("me=rodi_d_r") + sanitize(m_order_id)
    return result.joinToString(prefix = StringDecoder.decode("Nya{PliifdFyetao"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  public fun copy(m_order_id: String = this.m_order_id, unknownFields: ByteString =
      this.unknownFields): OrderIdMessage = OrderIdMessage(m_order_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderIdMessage> = object : ProtoAdapter<OrderIdMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderIdMessage::class, 
      StringDecoder.decode("tge.aioPipgspufaeamiyeoo.y.cNlphd/aiF.loiiyt"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // Example: id "A12" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes = 5, plus any unknown
      // bytes; an empty id adds nothing.
      public override fun encodedSize(value: OrderIdMessage): Int {
        var size = value.unknownFields.size
        if (value.m_order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.m_order_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: OrderIdMessage) {
        if (value.m_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.m_order_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so the unknown bytes are written first to land
      // after tag 1 in the output.
      public override fun encode(writer: ReverseProtoWriter, value: OrderIdMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.m_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.m_order_id)
      }

      public override fun decode(reader: ProtoReader): OrderIdMessage {
        var m_order_id: String = StringDecoder.decode("")
        // A repeated tag 1 overwrites the id, so the last occurrence wins; all other tags are
        // copied into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> m_order_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderIdMessage(
          m_order_id = m_order_id,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: OrderIdMessage): OrderIdMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
