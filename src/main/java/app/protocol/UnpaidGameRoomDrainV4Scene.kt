package app.protocol

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package popup. Its callers name only the proto3 identity value, 0; an unknown
 * number decodes to null and the adapter reports it.
 */
enum class UnpaidGameRoomDrainV4Scene(
  override val `value`: Int,
) : WireEnum {
  UNPAID_GAME_ROOM_DRAIN_V4_SCENE_UNKNOWN(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnpaidGameRoomDrainV4Scene> =
        object : EnumAdapter<UnpaidGameRoomDrainV4Scene>(UnpaidGameRoomDrainV4Scene::class, Syntax.PROTO_3, UNPAID_GAME_ROOM_DRAIN_V4_SCENE_UNKNOWN) {
          override fun fromValue(`value`: Int): UnpaidGameRoomDrainV4Scene? = entries.firstOrNull { it.value == `value` }
        }
  }
}
