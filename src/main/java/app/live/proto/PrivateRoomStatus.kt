package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package hiiu. NONE is the proto3 identity 0 and END, the one status the callers name, is 1.
 */
enum class PrivateRoomStatus(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_STATUS_NONE(0),
  PRIVATE_ROOM_STATUS_END(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrivateRoomStatus> =
        object : EnumAdapter<PrivateRoomStatus>(PrivateRoomStatus::class, Syntax.PROTO_3, PRIVATE_ROOM_STATUS_NONE) {
          override fun fromValue(`value`: Int): PrivateRoomStatus? = entries.firstOrNull { it.value == `value` }
        }
  }
}
