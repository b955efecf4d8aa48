/*
 * Holds a proto3 message of seven enum and integer fields and converts it to and from bytes with
 * Wire. The companion ADAPTER is the only path between bytes and objects. decode reads tags into
 * locals that start at each field's default and then builds the instance. encodedSize and both
 * encode overloads write only the fields that differ from their default, plus the preserved
 * unknown bytes. Instances are immutable: copy makes changed ones, and hashCode caches its result
 * in the Message base class.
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

/**
 * Every field uses OMIT_IDENTITY, so a field equal to its default (the NONE enum constant, or
 * zero) is never written and reads back as that default. An explicit zero and an absent field
 * therefore cannot be told apart. unknownFields carries bytes for tags this class does not model,
 * so they survive a decode and re-encode round trip.
 */
class PrivateRoomState(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val status: PrivateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "statusUpdateAt",
    schemaIndex = 1,
  )
  val status_update_at: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "statusTimeoutAt",
    schemaIndex = 2,
  )
  val status_timeout_at: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val action: PrivateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomEndReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endReason",
    schemaIndex = 4,
  )
  val end_reason: PrivateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "statusTimeoutSec",
    schemaIndex = 5,
  )
  val status_timeout_sec: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endBy",
    schemaIndex = 6,
  )
  val end_by: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomState, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, because the builder type is Nothing; new values must come from
  // the constructor or from copy.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivateRoomState) return false
    // Preserved unknown bytes take part in equality, so two messages with the same known fields
    // but different extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (status_update_at != other.status_update_at) return false
    if (status_timeout_at != other.status_timeout_at) return false
    if (action != other.action) return false
    if (end_reason != other.end_reason) return false
    if (status_timeout_sec != other.status_timeout_sec) return false
    if (end_by != other.end_by) return false
    return true
  }

  // The hash is computed once and cached in the message.
  override fun hashCode(): Int {
    // super.hashCode starts at 0 and is the marker for a hash not yet computed; a computed hash of
    // exactly 0 is recomputed on each call. Long fields hash as (v xor (v ushr 32)).toInt(), so
    // status_update_at = 5L contributes 5 before the next multiply by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + status_update_at.hashCode()
      result = result * 37 + status_timeout_at.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + end_reason.hashCode()
      result = result * 37 + status_timeout_sec.hashCode()
      result = result * 37 + end_by.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists every field, defaults included, as labelled entries joined by commas between a prefix
  // and a closing brace; the labels come from StringDecoder.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ssu=att") + status
    result += StringDecoder.decode("ssatuttp=dta_aue_") + status_update_at
    result += StringDecoder.decode("sseatmt_tu_iattu=o") + status_timeout_at
    result += StringDecoder.decode("ano=tic") + action
    result += StringDecoder.decode("ee=adnonrs_") + end_reason
    result += StringDecoder.decode("ssesai_to=mttt_ucue") + status_timeout_sec
    result += StringDecoder.decode("eyb=d_n") + end_by
    return result.joinToString(prefix = StringDecoder.decode("PtmuoaSIionetvsor{Raft"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  // Each omitted argument keeps this message's current value, unknownFields included, and a new
  // instance is always returned.
  fun copy(
    status: PrivateRoomStatus = this.status,
    status_update_at: Long = this.status_update_at,
    status_timeout_at: Long = this.status_timeout_at,
    action: PrivateRoomAction = this.action,
    end_reason: PrivateRoomEndReason = this.end_reason,
    status_timeout_sec: Int = this.status_timeout_sec,
    end_by: Long = this.end_by,
    unknownFields: ByteString = this.unknownFields,
  ): PrivateRoomState = PrivateRoomState(status, status_update_at, status_timeout_at, action, end_reason,
      status_timeout_sec, end_by, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a plain static field. LENGTH_DELIMITED is the encoding used
    // when this message is embedded in another, and PROTO_3 syntax matches the default-omitting
    // rules used below.
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomState> = object : ProtoAdapter<PrivateRoomState>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivateRoomState::class, 
      StringDecoder.decode("tge.aireSsyoi/ivouplohatfgm.onaitIpuaoPopt..mRecis"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      // Must agree byte for byte with encode, so it counts the same fields under the same
      // conditions, starting from the unknown bytes. For example, status_timeout_sec = 30 adds 2
      // bytes: one tag byte for tag 6 and one varint byte for 30. A negative INT32 is
      // sign-extended and takes 10 value bytes.
      override fun encodedSize(`value`: PrivateRoomState): Int {
        var size = value.unknownFields.size
        if (value.status != PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE)
        	size += PrivateRoomStatus.ADAPTER.encodedSizeWithTag(1, value.status)
        if (value.status_update_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.status_update_at)
        if (value.status_timeout_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.status_timeout_at)
        if (value.action != PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE)
        	size += PrivateRoomAction.ADAPTER.encodedSizeWithTag(4, value.action)
        if (value.end_reason != PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE)
        	size += PrivateRoomEndReason.ADAPTER.encodedSizeWithTag(5, value.end_reason)
        if (value.status_timeout_sec != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.status_timeout_sec)
        if (value.end_by != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.end_by)
        return size
      }

      // Fields go out in ascending tag order and the unknown bytes go last, so decoding the result
      // yields an equal message.
      override fun encode(writer: ProtoWriter, `value`: PrivateRoomState) {
        if (value.status != PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE)
        	PrivateRoomStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
        if (value.status_update_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.status_update_at)
        if (value.status_timeout_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.status_timeout_at)
        if (value.action != PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE)
        	PrivateRoomAction.ADAPTER.encodeWithTag(writer, 4, value.action)
        if (value.end_reason != PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE)
        	PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 5, value.end_reason)
        if (value.status_timeout_sec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.status_timeout_sec)
        if (value.end_by != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.end_by)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward, so the steps run in the
      // opposite order: unknown bytes first, then tags 7 down to 1. The final byte layout matches
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PrivateRoomState) {
        writer.writeBytes(value.unknownFields)
        if (value.end_by != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.end_by)
        if (value.status_timeout_sec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.status_timeout_sec)
        if (value.end_reason != PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE)
        	PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 5, value.end_reason)
        if (value.action != PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE)
        	PrivateRoomAction.ADAPTER.encodeWithTag(writer, 4, value.action)
        if (value.status_timeout_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.status_timeout_at)
        if (value.status_update_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.status_update_at)
        if (value.status != PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE)
        	PrivateRoomStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): PrivateRoomState {
        // Each local starts at its field's default, so a tag missing from the input leaves that
        // default. If a tag appears twice, the later value overwrites the earlier one.
        var status: PrivateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE
        var status_update_at: Long = 0L
        var status_timeout_at: Long = 0L
        var action: PrivateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE
        var end_reason: PrivateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE
        var status_timeout_sec: Int = 0
        var end_by: Long = 0L
        // Enum values this build does not know are kept as unknown varint fields.
        val unknownFields = reader.forEachTag { tag ->
        	when (tag) {
        	  1 -> try {
        	  	status = PrivateRoomStatus.ADAPTER.decode(reader)
        	  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
        	  	// e.value is the unrecognised enum number. Storing it under the same tag keeps it
        	  	// for re-encoding, while the typed field keeps whatever value it held before.
        	  	reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        	  }
        	  2 -> status_update_at = ProtoAdapter.INT64.decode(reader)
        	  3 -> status_timeout_at = ProtoAdapter.INT64.decode(reader)
        	  4 -> try {
        	  	action = PrivateRoomAction.ADAPTER.decode(reader)
        	  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
        	  	reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        	  }
        	  5 -> try {
        	  	end_reason = PrivateRoomEndReason.ADAPTER.decode(reader)
        	  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
        	  	reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        	  }
        	  6 -> status_timeout_sec = ProtoAdapter.INT32.decode(reader)
        	  7 -> end_by = ProtoAdapter.INT64.decode(reader)
        	  else -> reader.readUnknownField(tag)
        	}
        }
        // forEachTag returns the collected unknown bytes, including any unrecognised enum numbers
        // added above, and these become the new message's unknownFields.
        return PrivateRoomState(
          status = status,
          status_update_at = status_update_at,
          status_timeout_at = status_timeout_at,
          action = action,
          end_reason = end_reason,
          status_timeout_sec = status_timeout_sec,
          end_by = end_by,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields; every known field, including the timestamps and
      // end_by, is kept unchanged.
      override fun redact(`value`: PrivateRoomState): PrivateRoomState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
