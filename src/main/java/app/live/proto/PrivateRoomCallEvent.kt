/*
 * Carries one event of a private room call as a proto3 Wire message: a call id, an action, an
 * optional nested time window, and an end reason with free-text detail. The companion ADAPTER is
 * the only path to and from bytes. encodedSize, both encode overloads and decode must agree on the
 * same five tags (1, 2, 3, 100, 101), and each of them skips a field that still holds its proto3
 * default. Bytes under tags the adapter does not know are kept in unknownFields on decode and
 * written back on encode, so such data survives a round trip through this class. Instances are
 * immutable, and equality, hashing and redaction are all built from the same field set.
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

/**
 * Every constructor parameter defaults to its proto3 identity value, so PrivateRoomCallEvent() is
 * the empty message and encodes to zero bytes plus whatever unknownFields holds.
 */
class PrivateRoomCallEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomCallId",
    schemaIndex = 0,
  )
  @get:JvmName("roomCallId")
  val room_call_id: String = "",
  @field:WireField(
    tag = 2,
    adapter =
        "com.normetra.lib.api.hiiu.PrivateRoomAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val action: PrivateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.hiiu.LocalTimeInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "localTime",
    schemaIndex = 2,
  )
  @get:JvmName("localTime")
  val local_time: ReportWindow? = null,
  @field:WireField(
    tag = 100,
    adapter =
        "com.normetra.lib.api.hiiu.PrivateRoomEndReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endReason",
    schemaIndex = 3,
  )
  @get:JvmName("endReason")
  val end_reason: PrivateRoomEndReason =
      PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE,
  @field:WireField(
    tag = 101,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endDetail",
    schemaIndex = 4,
  )
  @get:JvmName("endDetail")
  val end_detail: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomCallEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type parameter is Nothing, so no builder exists and this always throws; create
   * instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivateRoomCallEvent) return false
    // Preserved unknown bytes take part in equality, so two events with identical known fields but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (room_call_id != other.room_call_id) return false
    if (action != other.action) return false
    if (local_time != other.local_time) return false
    if (end_reason != other.end_reason) return false
    if (end_detail != other.end_detail) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 recomputes it on every call, which gives the same value but
    // is never cached.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 + the next field's hash, so the order matters and covers the same
      // fields as equals; a null local_time adds 0.
      result = result * 37 + room_call_id.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + (local_time?.hashCode() ?: 0)
      result = result * 37 + end_reason.hashCode()
      result = result * 37 + end_detail.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize so characters in their text cannot break the
    // comma-separated layout; local_time is listed only when it is present.
    result += StringDecoder.decode("rcim__=lldoao") + sanitize(room_call_id)
    result += StringDecoder.decode("ano=tic") + action
    if (local_time != null) result += StringDecoder.decode("l_=tcemolia") + local_time
    result += StringDecoder.decode("ee=adnonrs_") + end_reason
    result += StringDecoder.decode("ee=tdlinda_") + sanitize(end_detail)
    return result.joinToString(prefix = StringDecoder.decode("RteeroR{pq"), separator = ", ",
        postfix = "}")
  }

  /**
   * Only local_time and unknownFields can be replaced, and the other three fields are always
   * carried over unchanged, which is all redact needs.
   */
  internal fun copy(
    local_time: ReportWindow? = this.local_time,
    unknownFields: ByteString = this.unknownFields,
  ): PrivateRoomCallEvent = PrivateRoomCallEvent(
    room_call_id = room_call_id,
    action = action,
    local_time = local_time,
    end_reason = end_reason,
    end_detail = end_detail,
    unknownFields = unknownFields
  )

  companion object {
    // Type URL and source path are stored scrambled and decoded at runtime.
    @JvmField
    val ADAPTER: ProtoAdapter<PrivateRoomCallEvent> = object :
        ProtoAdapter<PrivateRoomCallEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivateRoomCallEvent::class, 
      StringDecoder.decode("tge.aieRelci.t.p/ueooiqa.riRohgopmppsy"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      // Must return exactly the number of bytes encode writes. Example: room_call_id "abc" adds 1
      // key byte (tag 1, length-delimited), 1 length byte and 3 data bytes, for 5 in total. A
      // non-NONE end_reason needs 2 key bytes, because tag 100 shifted left by 3 is 800, past the
      // one-byte varint limit of 127, plus the bytes of the enum value.
      override fun encodedSize(`value`: PrivateRoomCallEvent): Int {
        var size = value.unknownFields.size
        if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.room_call_id)
        // Enum constants are singletons, so an identity check against NONE is enough to tell
        // whether the field is at its default and must be left out.
        if (value.action !== PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) size +=
            PrivateRoomAction.ADAPTER.encodedSizeWithTag(2, value.action)
        if (value.local_time != null) size += ReportWindow.ADAPTER.encodedSizeWithTag(3,
            value.local_time)
        if (value.end_reason !== PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) size +=
            PrivateRoomEndReason.ADAPTER.encodedSizeWithTag(100, value.end_reason)
        if (value.end_detail != "") size += ProtoAdapter.STRING.encodedSizeWithTag(101,
            value.end_detail)
        return size
      }

      // Known fields go out in ascending tag order, and the preserved unknown bytes are appended
      // after them.
      override fun encode(writer: ProtoWriter, `value`: PrivateRoomCallEvent) {
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.room_call_id)
        if (value.action !== PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) PrivateRoomAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.local_time != null) ReportWindow.ADAPTER.encodeWithTag(writer, 3,
            value.local_time)
        if (value.end_reason !== PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 100, value.end_reason)
        if (value.end_detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 101,
            value.end_detail)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in exact reverse of the
      // forward encode. Unknown fields written first here land last in the output, and tag 1
      // written last lands first, giving the same bytes as the ProtoWriter overload.
      override fun encode(writer: ReverseProtoWriter, `value`: PrivateRoomCallEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.end_detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 101,
            value.end_detail)
        if (value.end_reason !== PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 100, value.end_reason)
        if (value.local_time != null) ReportWindow.ADAPTER.encodeWithTag(writer, 3,
            value.local_time)
        if (value.action !== PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) PrivateRoomAction.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.room_call_id)
      }

      // The locals start at the proto3 defaults, so an absent tag decodes to the same value the
      // constructor would use. If a tag repeats, each assignment replaces the earlier value and
      // the last one read wins, including for the nested local_time.
      override fun decode(reader: ProtoReader): PrivateRoomCallEvent {
        var room_call_id: String = ""
        var action: PrivateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE
        var local_time: ReportWindow? = null
        var end_reason: PrivateRoomEndReason =
            PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE
        var end_detail: String = ""
        // forEachTag drives the loop over the message body and returns the bytes gathered by
        // readUnknownField and addUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> room_call_id = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              action = PrivateRoomAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant leaves action at NONE and is stored as a
              // raw varint under tag 2, so re-encoding writes the original number back out through
              // unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> local_time = ReportWindow.ADAPTER.decode(reader)
            100 -> try {
              end_reason = PrivateRoomEndReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            101 -> end_detail = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrivateRoomCallEvent(
          room_call_id = room_call_id,
          action = action,
          local_time = local_time,
          end_reason = end_reason,
          end_detail = end_detail,
          unknownFields = unknownFields
        )
      }

      // Drops all preserved unknown bytes and passes local_time through its own adapter's redact;
      // the id, action, end reason and end detail are carried over unchanged by copy.
      override fun redact(`value`: PrivateRoomCallEvent): PrivateRoomCallEvent = value.copy(
        local_time = value.local_time?.let(ReportWindow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Serializable, and this constant pins the version id of the serialized form.
    private const val serialVersionUID: Long = 0L
  }
}
