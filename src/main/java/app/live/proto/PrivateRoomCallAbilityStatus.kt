package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package hiiu: NONE 0, ON 1 and OFF 2, the numbers PrivateRoomRepository maps.
 */
enum class PrivateRoomCallAbilityStatus(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_CALL_ABILITY_NONE(0),
  PRIVATE_ROOM_CALL_ABILITY_ON(1),
  PRIVATE_ROOM_CALL_ABILITY_OFF(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrivateRoomCallAbilityStatus> =
        object : EnumAdapter<PrivateRoomCallAbilityStatus>(PrivateRoomCallAbilityStatus::class, Syntax.PROTO_3, PRIVATE_ROOM_CALL_ABILITY_NONE) {
          override fun fromValue(`value`: Int): PrivateRoomCallAbilityStatus? = entries.firstOrNull { it.value == `value` }
        }
  }
}
