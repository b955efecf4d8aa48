/*
 * Wraps a single proto3 string, group_id, as an immutable Wire message whose companion ADAPTER
 * sizes, encodes and decodes it. An empty group_id is left off the wire. Tag 1 is the only field
 * read back; every other tag is kept as unknown bytes and written again after group_id. Equality
 * and the cached hash take both group_id and the unknown fields into account.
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

class GroupMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    jsonName = "groupId",
    label = WireField.Label.OMIT_IDENTITY
  )
  val group_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * With Nothing as the builder type there is no builder, so this always throws an AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Same message with other unknown fields.
  fun copy(unknownFields: ByteString): GroupMessage = GroupMessage(group_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    return true
  }

  /**
   * The hash is cached in the base message, and a stored zero triggers computation. For example,
   * unknown fields hashing to 5 and group_id "a" (String hash 97) give 5 * 37 + 97 = 282.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // group_id passes through sanitize before it is joined into the text.
    result += StringDecoder.decode("g_o=drpiu") + sanitize(group_id)
    return result.joinToString(prefix = StringDecoder.decode("NylrivikosonulLGeisioeftvD{p"), separator = """, """, postfix = StringDecoder.decode("}"))
  }

  companion object Companion {
    /**
     * The adapter is length-delimited and proto3 with a null identity value, and JvmField makes it
     * a static field for Java callers.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GroupMessage> = object : ProtoAdapter<GroupMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      GroupMessage::class, 
      StringDecoder.decode("tge.aioLioseopmhtnGiygc.ilpvl/.kDesuvoaieppi.Nsilyoifuor"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // For group_id "abc" with no unknown fields, the size is 5: one key byte for tag 1, one
      // length byte and three UTF-8 bytes.
      override fun encodedSize(`value`: GroupMessage): Int {
        var size = value.unknownFields.size
        if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupMessage) {
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
        writer.writeBytes(value.unknownFields)
      }

      // Writing unknown fields first to this back-to-front writer leaves them after tag 1 in the
      // final bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GroupMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
      }

      override fun decode(reader: ProtoReader): GroupMessage {
        var group_id: String = StringDecoder.decode("")
        // A repeated tag 1 overwrites group_id, so the last occurrence wins. Tags that are not
        // read are collected and returned as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupMessage(
          group_id = group_id,
          unknownFields = unknownFields
        )
      }

      // Redaction strips the unknown fields but leaves group_id unchanged.
      override fun redact(`value`: GroupMessage): GroupMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
