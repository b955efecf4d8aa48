/*
 * Defines an immutable proto3 message with a single string field, group_id, plus any unknown
 * fields, and the Wire ProtoAdapter that sizes, writes, reads and redacts it. Both encode
 * overloads write tag 1 only when group_id is non-empty, and they pass the unknown bytes through
 * unchanged. decode builds a new instance from a ProtoReader and keeps tags it does not recognize,
 * so they survive a read-then-write round trip. equals, hashCode and copy all take unknownFields
 * into account alongside group_id.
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
import strings.StringDecoder

public class GroupIdMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupId",
    schemaIndex = 0,
  )
  public val group_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupIdMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError. Use copy to derive a changed
   * message instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupIdMessage) return false
    // Unknown bytes take part in equality, so two messages with the same group_id but different
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // hash that really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("g_o=drpiu")}${sanitize(group_id)}"""
    return result.joinToString(prefix = StringDecoder.decode("Nylrp{LvpeiGafooiteidUtkun"),
        separator = ", ", postfix = StringDecoder.decode("}"))
  }

  public fun copy(group_id: String = this.group_id, unknownFields: ByteString = this.unknownFields):
      GroupIdMessage = GroupIdMessage(group_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupIdMessage> = object :
        ProtoAdapter<GroupIdMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      GroupIdMessage::class, 
      StringDecoder.decode("tge.aioLiodpgspuflutoiiNnrelm.kU.oteycipaip/vpGhoe.iay"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      override fun encodedSize(`value`: GroupIdMessage): Int {
        var size = value.unknownFields.size
        // Empty group_id adds nothing. For "abc" the size is 1 key byte + 1 length byte + 3 data
        // bytes = 5, plus the unknown bytes.
        if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupIdMessage) {
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards. Writing the unknown bytes first
      // and tag 1 last therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GroupIdMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
      }

      override fun decode(reader: ProtoReader): GroupIdMessage {
        var group_id: String = StringDecoder.decode("")
        // forEachTag runs the block once per field read and returns the bytes that
        // readUnknownField collected. If tag 1 repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupIdMessage(
          group_id = group_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields. group_id is kept as is.
      override fun redact(`value`: GroupIdMessage): GroupIdMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
