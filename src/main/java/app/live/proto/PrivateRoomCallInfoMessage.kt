/*
 * Wraps one optional PrivateRoomCall as a proto3 Wire message under tag 1, and ADAPTER handles
 * size, encoding in both writer directions, decoding and redaction. A null call_info is not
 * written at all, so an empty wrapper encodes to only its unknownFields bytes. On decode, tags
 * other than 1 are kept in unknownFields, and encode writes them back.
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
import okio.ByteString
import strings.StringDecoder

class PrivateRoomCallInfoMessage(
  @field:WireField(
    tag = 1,
    adapter =
        "com.normetra.lib.api.hiiu.PrivateRoomCallInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callInfo",
    schemaIndex = 0,
  )
  @get:JvmName("callInfo")
  val call_info: PrivateRoomCall? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomCallInfoMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type parameter is Nothing, so no builder exists for this message and the call
   * always throws.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivateRoomCallInfoMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (call_info != other.call_info) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null call_info contributes 0. The result is cached in the inherited hashCode field,
      // where 0 means not yet computed.
      result = result * 37 + (call_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (call_info != null) result += StringDecoder.decode("ciaf_ln=lo") + call_info
    return result.joinToString(prefix = StringDecoder.decode("RtesroR{pp"), separator = ", ",
        postfix = "}")
  }

  companion object {
    // Type URL and source path are stored scrambled and decoded at runtime.
    @JvmField
    val ADAPTER: ProtoAdapter<PrivateRoomCallInfoMessage> = object :
        ProtoAdapter<PrivateRoomCallInfoMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivateRoomCallInfoMessage::class, 
      StringDecoder.decode("tge.aieRelci.t.p/usooipa.riRohgopmppsy"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(`value`: PrivateRoomCallInfoMessage): Int {
        var size = value.unknownFields.size
        // Counts the tag-1 key, the length prefix and the nested message's own encoded size, and
        // must stay in step with both encode overloads.
        if (value.call_info != null) size +=
            PrivateRoomCall.ADAPTER.encodedSizeWithTag(1, value.call_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PrivateRoomCallInfoMessage) {
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1,
            value.call_info)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PrivateRoomCallInfoMessage) {
        // Written first because ReverseProtoWriter builds its output back to front, so the unknown
        // fields end up after tag 1, just as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.call_info != null) PrivateRoomCall.ADAPTER.encodeWithTag(writer, 1,
            value.call_info)
      }

      override fun decode(reader: ProtoReader): PrivateRoomCallInfoMessage {
        var call_info: PrivateRoomCall? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier call_info instead of merging with it.
            1 -> call_info = PrivateRoomCall.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrivateRoomCallInfoMessage(
          call_info = call_info,
          unknownFields = unknownFields
        )
      }

      // Builds a fresh instance rather than copying: the nested call is redacted by its own
      // adapter, and the preserved unknown bytes are dropped.
      override fun redact(`value`: PrivateRoomCallInfoMessage): PrivateRoomCallInfoMessage =
          PrivateRoomCallInfoMessage(
        call_info = value.call_info?.let(PrivateRoomCall.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
