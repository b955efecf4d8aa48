package app.live.proto

import app.util3.AppUtils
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

/**
 * The private-room call state that PrivateRoomRepository.fetchZone reports through
 * PublishApi2.fetchUpdates (answered by RoomCallHeartbeat): the call id, the report window and the
 * process status. Proto3: a field at its default is not written.
 *
 * The wire numbers follow the declaration order that the caller's default mask shows (call id,
 * window, one field that no caller sets and that is not modelled here, process status): 1, 2 and
 * 4. The type URL is null.
 */
class RoomCallState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomCallId",
    schemaIndex = 0,
  )
  val room_call_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "app.live.proto.ReportWindow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "localTime",
    schemaIndex = 1,
  )
  val local_time: ReportWindow? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "processStatus",
    schemaIndex = 2,
  )
  val process_status: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomCallState, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomCallState) return false
    return unknownFields == other.unknownFields && room_call_id == other.room_call_id &&
        local_time == other.local_time && process_status == other.process_status
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + room_call_id.hashCode()
      result = result * 37 + (local_time?.hashCode() ?: 0)
      result = result * 37 + process_status.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "room_call_id=" + sanitize(room_call_id)
    if (local_time != null) result += "local_time=$local_time"
    result += "process_status=$process_status"
    return result.joinToString(prefix = "RoomCallState{", separator = ", ", postfix = "}")
  }

  fun copy(
    room_call_id: String = this.room_call_id,
    local_time: ReportWindow? = this.local_time,
    process_status: Int = this.process_status,
    unknownFields: ByteString = this.unknownFields,
  ): RoomCallState = RoomCallState(room_call_id, local_time, process_status, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomCallState> = object : ProtoAdapter<RoomCallState>(
      FieldEncoding.LENGTH_DELIMITED,
      RoomCallState::class,
      null,
      Syntax.PROTO_3,
      null,
      null,
    ) {
      override fun encodedSize(value: RoomCallState): Int {
        var size = value.unknownFields.size
        if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
        if (value.local_time != null) size += ReportWindow.ADAPTER.encodedSizeWithTag(2, value.local_time)
        if (value.process_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.process_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomCallState) {
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
        if (value.local_time != null) ReportWindow.ADAPTER.encodeWithTag(writer, 2, value.local_time)
        if (value.process_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.process_status)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RoomCallState) {
        writer.writeBytes(value.unknownFields)
        if (value.process_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.process_status)
        if (value.local_time != null) ReportWindow.ADAPTER.encodeWithTag(writer, 2, value.local_time)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
      }

      override fun decode(reader: ProtoReader): RoomCallState {
        var roomCallId = ""
        var localTime: ReportWindow? = null
        var processStatus = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
            2 -> localTime = ReportWindow.ADAPTER.decode(reader)
            4 -> processStatus = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomCallState(roomCallId, localTime, processStatus, unknownFields)
      }

      override fun redact(value: RoomCallState): RoomCallState = value.copy(
        local_time = value.local_time?.let(ReportWindow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
