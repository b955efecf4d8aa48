/*
 * Describes a live chatroom as an immutable proto3 message encoded with Wire: a room type, a live
 * id, a numeric chatroom id and an optional nested ChatMessage. The companion ADAPTER writes a
 * field only when it is not ROOM_TYPE_COMMON, not "", not 0 or not null. It handles the nested
 * ChatMessage through that type's own ADAPTER for size, encode, decode and redact. Unknown tags,
 * and room type numbers that RoomType has no constant for, are kept in unknownFields so
 * re-encoding writes them back. newBuilder always throws, so copy is the way to derive a changed
 * instance, and it changes only message and unknownFields.
 */
package app.live.proto

import app.live.proto2.RoomType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import app.util3.AppUtils
import okio.ByteString

/**
 * message is the only nullable field. OMIT_IDENTITY leaves each of the other three off the wire
 * when it holds its default, so a decoded value cannot tell a sent default from a missing field.
 */
class LiveChatroomInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.live.RoomType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomType"
  )
  val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId"
  )
  val liveId: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "chatroomId"
  )
  val chatroomId: Long = 0L,
  @field:WireField(
    tag = 11,
    adapter = "com.normetra.lib.api.hiiu.Message#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val message: ChatMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveChatroomInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * The nested message is compared with its own equals, so two instances are equal only when both
   * ChatMessage values are equal or both are null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveChatroomInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (roomType != other.roomType) return false
    if (liveId != other.liveId) return false
    if (chatroomId != other.chatroomId) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A null
   * message adds 0 at its step.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + roomType.hashCode()
    result = result * 37 + liveId.hashCode()
    result = result * 37 + chatroomId.hashCode()
    result = result * 37 + (message?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * liveId goes through Wire's sanitize, which escapes characters that would clash with the
   * separators. message is listed only when it is non-null, while the other three fields always
   * appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("rtop_my=oe") + roomType
    result += AppUtils.unscramble("liev_=id") + sanitize(liveId)
    result += AppUtils.unscramble("codr=mtaoih_") + chatroomId
    if (message != null) result += AppUtils.unscramble("mgssa=ee") + message
    return result.joinToString(prefix = AppUtils.unscramble("SosRnMeds{eegmoaqRe"),
        separator = AppUtils.unscramble(", "), postfix =
        AppUtils.unscramble("}"))
  }

  /**
   * roomType, liveId and chatroomId cannot be changed through copy; redact uses it to swap in a
   * redacted message.
   */
  fun copy(
    message: ChatMessage? = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): LiveChatroomInfo = LiveChatroomInfo(roomType, liveId, chatroomId, message, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LiveChatroomInfo> = object : ProtoAdapter<LiveChatroomInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveChatroomInfo::class, 
      AppUtils.unscramble("tge.aieose.ao.SmgplmiRaeiideo/nRpussoo.gehpMycq"), 
      Syntax.PROTO_3, 
      null, AppUtils.unscramble("aoso/mtoprr_ipm.og")
    ) {
      // Example: chatroomId = 300 with every other field at its default and no unknown fields
      // gives 3 bytes, a one-byte key for tag 10 plus a two-byte varint for 300. Under INT64, a
      // negative chatroomId takes a 10-byte varint.
      override fun encodedSize(value: LiveChatroomInfo): Int {
        var size = value.unknownFields.size
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) size +=
            RoomType.ADAPTER.encodedSizeWithTag(1, value.roomType)
        if (value.liveId != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
        if (value.chatroomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10,
            value.chatroomId)
        if (value.message != null) size += ChatMessage.ADAPTER.encodedSizeWithTag(11,
            value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LiveChatroomInfo) {
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1,
            value.roomType)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.liveId)
        if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.chatroomId)
        if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 11, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields goes first and the fields follow
      // in descending tag order, leaving output in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: LiveChatroomInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 11, value.message)
        if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.chatroomId)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.liveId)
        if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1,
            value.roomType)
      }

      // The locals start at the defaults, so a missing tag keeps its default. A repeated tag keeps
      // the last value read, and that includes tag 11, where a later ChatMessage replaces an
      // earlier one.
      override fun decode(reader: ProtoReader): LiveChatroomInfo {
        var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
        var liveId: String = AppUtils.unscramble("")
        var chatroomId: Long = 0L
        var message: ChatMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A room type number with no matching RoomType constant throws
            // EnumConstantNotFoundException. The raw number is then stored as a VARINT unknown
            // field, and roomType keeps its current value, ROOM_TYPE_COMMON unless an earlier tag
            // 1 set it. Re-encoding writes that tag 1 back from unknownFields, so the number is
            // not lost.
            1 -> try {
              roomType = RoomType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> liveId = ProtoAdapter.STRING.decode(reader)
            10 -> chatroomId = ProtoAdapter.INT64.decode(reader)
            11 -> message = ChatMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveChatroomInfo(
          roomType = roomType,
          liveId = liveId,
          chatroomId = chatroomId,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Drops unknown fields and redacts the nested message through its own adapter, keeping
      // roomType, liveId and chatroomId unchanged.
      override fun redact(value: LiveChatroomInfo): LiveChatroomInfo = value.copy(
        message = value.message?.let(ChatMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
