package app.protocol

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of proto package popup. Its callers name only the proto3 identity value, 0; an unknown
 * number decodes to null and the adapter reports it.
 */
enum class UnpaidGameRoomDrainAfterPopupAction(
  override val `value`: Int,
) : WireEnum {
  UNPAID_GAME_ROOM_DRAIN_AFTER_POPUP_ACTION_UNKNOWN(0),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnpaidGameRoomDrainAfterPopupAction> =
        object : EnumAdapter<UnpaidGameRoomDrainAfterPopupAction>(UnpaidGameRoomDrainAfterPopupAction::class, Syntax.PROTO_3, UNPAID_GAME_ROOM_DRAIN_AFTER_POPUP_ACTION_UNKNOWN) {
          override fun fromValue(`value`: Int): UnpaidGameRoomDrainAfterPopupAction? = entries.firstOrNull { it.value == `value` }
        }
  }
}
