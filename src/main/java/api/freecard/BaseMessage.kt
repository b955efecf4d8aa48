package api.freecard

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: the kind of a free card (FreeCardDetail.type, RobotOperator.type). NONE is the proto3
 * identity 0; FAKE_VIDEO is the kind LiveDialogController looks for, the next number in declaration
 * order.
 */
enum class BaseMessage(
  override val `value`: Int,
) : WireEnum {
  FREE_CARD_TYPE_NONE(0),
  FREE_CARD_TYPE_FAKE_VIDEO(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BaseMessage> =
        object : EnumAdapter<BaseMessage>(BaseMessage::class, Syntax.PROTO_3, FREE_CARD_TYPE_NONE) {
          override fun fromValue(`value`: Int): BaseMessage? = entries.firstOrNull { it.value == `value` }
        }
  }
}
