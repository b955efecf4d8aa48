package app.live.proto2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of a live room's kind (proto package live). COMMON is the proto3 identity 0, which the
 * messages leave off the wire; CHAT, the chat room that a splash screen can open, is 1. ADAPTER
 * (LiveEnumWithDefaultAdapter) reads and writes it through Lookup.
 */
enum class RoomType(
  override val `value`: Int,
) : WireEnum {
  ROOM_TYPE_COMMON(0),
  ROOM_TYPE_CHAT(1),
  ;

  companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val ADAPTER: ProtoAdapter<RoomType> =
        LiveEnumWithDefaultAdapter(RoomType::class, Syntax.PROTO_3, ROOM_TYPE_COMMON) as ProtoAdapter<RoomType>
  }

  object Lookup {
    /** The constant with this wire number, or null for a number that has none. */
    @JvmStatic
    fun fromValue(`value`: Int): RoomType? = entries.firstOrNull { it.value == `value` }
  }
}
