/*
 * Holds a proto3 message with two string fields, a match id and a cancel reason, along with a Wire
 * adapter that sizes, encodes, decodes and redacts it. Each string is written only when it differs
 * from the "" literal, so with both empty and no unknown fields the message encodes to zero bytes.
 * Decode starts from the defaults and replaces a field whenever its tag appears. Unknown tags are
 * kept as raw bytes on the message, count in equals and hashCode, and are written back after the
 * known fields.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import text.StringDecoder

class MatchCancelMessage(
  @WireField(tag = 1, schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "matchId")
  val match_id: String = StringDecoder.decode(""),
  @WireField(tag = 2, schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "cancelReason")
  val cancel_reason: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchCancelMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unknown fields take part in equality, so messages that differ only in unknown bytes are not
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatchCancelMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (match_id != other.match_id) return false
    if (cancel_reason != other.cancel_reason) return false
    return true
  }

  /**
   * The hash is cached in Message's slot, where 0 means not yet computed, so a real result of 0 is
   * computed again on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + match_id.hashCode()
      result = result * 37 + cancel_reason.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * This type has no builder, so every call throws AssertionError; use the constructor or copy
   * instead.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * Both fields are always printed, each passed through Wire's sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("m_t=dahic") + sanitize(match_id)
    result += StringDecoder.decode("clsneaae=ncro_") + sanitize(cancel_reason)
    return result.joinToString(prefix = StringDecoder.decode("CloaqeulnbROCclta{uden"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  fun copy(unknownFields: ByteString): MatchCancelMessage =
      MatchCancelMessage(match_id, cancel_reason, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MatchCancelMessage> = object :
        ProtoAdapter<MatchCancelMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      MatchCancelMessage::class, 
      StringDecoder.decode("tge.aiaOulyoi/icbaplohenegm.tRaillpudoCqpC..ouecns"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aari.ppcot/lol")
    ) {
      // Example: match_id "m1" with an empty reason is 1 key byte + 1 length byte + 2 content
      // bytes = 4; a string longer than 127 UTF-8 bytes needs a two-byte length.
      public override fun encodedSize(`value`: MatchCancelMessage): Int {
        var size = value.unknownFields.size
        if (value.match_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.match_id)
        if (value.cancel_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.cancel_reason)
        return size
      }

      // Fields go out in tag order 1 then 2, and the unknown bytes come last.
      public override fun encode(writer: ProtoWriter, `value`: MatchCancelMessage) {
        if (value.match_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_id)
        if (value.cancel_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.cancel_reason)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the steps backwards (unknown fields, then tag 2, then tag 1) to
      // produce the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: MatchCancelMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.cancel_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cancel_reason)
        if (value.match_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_id)
      }

      // A tag that repeats overwrites the earlier value, so the last one read wins.
      public override fun decode(reader: ProtoReader): MatchCancelMessage {
        var match_id: String = StringDecoder.decode("")
        var cancel_reason: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> match_id = ProtoAdapter.STRING.decode(reader)
            2 -> cancel_reason = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MatchCancelMessage(
          match_id = match_id,
          cancel_reason = cancel_reason,
          unknownFields = unknownFields
        )
      }

      // Neither string is redacted; only the unknown fields are cleared.
      public override fun redact(`value`: MatchCancelMessage): MatchCancelMessage =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
