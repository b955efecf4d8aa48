package app.live.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: what is offered after a call ends (AfterCallInfo.action). NONE is the proto3 identity
 * 0; FOLLOW is the action AfterCallFollowFragment looks for (as ActionType), the next number in
 * order.
 */
enum class BaseMessage(
  override val `value`: Int,
) : WireEnum {
  AFTER_CALL_ACTION_NONE(0),
  AFTER_CALL_ACTION_FOLLOW(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BaseMessage> =
        object : EnumAdapter<BaseMessage>(BaseMessage::class, Syntax.PROTO_3, AFTER_CALL_ACTION_NONE) {
          override fun fromValue(`value`: Int): BaseMessage? = entries.firstOrNull { it.value == `value` }
        }
  }
}
