/*
 * A Wire proto3 message that holds one optional PrivateRoomInfo3 at tag 1, plus any unknown fields
 * kept from decoding. The companion ADAPTER sizes, writes, reads and redacts it, handing the
 * nested value to PrivateRoomInfo3.ADAPTER. Equality, hashing and toString take room_info into
 * account, and equality and hashing also take the unknown bytes into account.
 */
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
import okio.ByteString

// 私聊房间信息的包装消息
class RoomInfoWrapper(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomInfo#ADAPTER",
    jsonName = "roomInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val room_info: PrivateRoomInfo3? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomInfoWrapper, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are built only with the constructor or by ADAPTER.decode.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * Two wrappers are equal only when both their unknown bytes and their room_info match, and a
   * null room_info matches only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomInfoWrapper) return false
    if (unknownFields != other.unknownFields) return false
    if (room_info != other.room_info) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode slot, where 0 means not yet computed, so a hash that
   * really comes out as 0 is recomputed on every call. For example, if unknownFields hashes to h
   * and room_info is null, the result is h*37 + 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (room_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-null room_info is listed, so a wrapper without one prints just the prefix and
    // postfix.
    if (room_info != null) result += AppUtils.unscramble("riof_mn=oo") + room_info
    return result.joinToString(
        prefix = AppUtils.unscramble("GooeIpm{foRnstR"),
        separator = AppUtils.unscramble(", "),
        postfix = AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomInfoWrapper> = object : ProtoAdapter<RoomInfoWrapper>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomInfoWrapper::class, 
    AppUtils.unscramble("tge.aiemRelci.osoipGnpp.RpahIo/fstgom.youoi"), Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aremtp_pitrio/.apovoor")
    ) {
      override fun encodedSize(value: RoomInfoWrapper): Int {
        var size = value.unknownFields.size
        // Field 1 is counted only when it is set, and encodedSizeWithTag includes its tag and
        // length prefix.
        if (value.room_info != null) size += PrivateRoomInfo3.ADAPTER.encodedSizeWithTag(1, value.room_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RoomInfoWrapper) {
        if (value.room_info != null) PrivateRoomInfo3.ADAPTER.encodeWithTag(writer, 1, value.room_info)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first and
      // field 1 second yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RoomInfoWrapper) {
        writer.writeBytes(value.unknownFields)
        if (value.room_info != null) PrivateRoomInfo3.ADAPTER.encodeWithTag(writer, 1, value.room_info)
      }

      override fun decode(reader: ProtoReader): RoomInfoWrapper {
        var room_info: PrivateRoomInfo3? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each later value replaces the earlier one.
            1 -> room_info = PrivateRoomInfo3.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomInfoWrapper(
          room_info = room_info,
          unknownFields = unknownFields
        )
      }

      // Redacts room_info recursively through its own adapter and discards the unknown bytes.
      override fun redact(value: RoomInfoWrapper): RoomInfoWrapper = RoomInfoWrapper(
        room_info = value.room_info?.let(PrivateRoomInfo3.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
