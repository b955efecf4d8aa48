package app.live.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of a live room's kind (proto package live). COMMON is the proto3 identity 0, which the
 * messages leave off the wire; CHAT, the chat room that a splash screen can open, is 1.
 */
enum class RoomType(
  override val `value`: Int,
) : WireEnum {
  ROOM_TYPE_COMMON(0),
  ROOM_TYPE_CHAT(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoomType> =
        object : EnumAdapter<RoomType>(RoomType::class, Syntax.PROTO_3, ROOM_TYPE_COMMON) {
          override fun fromValue(`value`: Int): RoomType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
