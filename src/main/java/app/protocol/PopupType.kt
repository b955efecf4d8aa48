package app.protocol

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum of the popups the server asks for (proto package popup). NONE is the proto3 identity 0
 * and the others are numbered in the order of their names.
 */
enum class PopupType(
  override val `value`: Int,
) : WireEnum {
  POPUP_TYPE_NONE(0),
  POPUP_TYPE_CHANGE_APP_ICON_NOTICE(1),
  POPUP_TYPE_CLOSE_ANCHOR_CHANGE_AVATAR(2),
  POPUP_TYPE_CLOSE_ANCHOR_CHANGE_AVATAR_EDIT(3),
  POPUP_TYPE_CLOSE_FRIENDS_FUNC_INTRODUCE(4),
  POPUP_TYPE_CLOSE_NO_SUITABLE_AVATAR(5),
  POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE(6),
  POPUP_TYPE_MALL_TASK_REWARD_RECEIVE(7),
  POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE(8),
  POPUP_TYPE_VIDEO_CHAT_ROOM_PAY_TAKE_MIC_NOTICE(9),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PopupType> =
        object : EnumAdapter<PopupType>(PopupType::class, Syntax.PROTO_3, POPUP_TYPE_NONE) {
          override fun fromValue(`value`: Int): PopupType? = entries.firstOrNull { it.value == `value` }
        }
  }
}
