package api.freecard

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum: what was done with a free card's robot video (RobotOperator.operator). NONE is the
 * proto3 identity 0; the other three are the operations that CallFragment reports (used, watched to
 * the end, stopped), numbered in declaration order.
 */
enum class ContactRequest(
  override val `value`: Int,
) : WireEnum {
  OPERATOR_NONE(0),
  OPERATOR_USED(1),
  OPERATOR_TOTALLY_WATCHED(2),
  OPERATOR_STOP_WATCH(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContactRequest> =
        object : EnumAdapter<ContactRequest>(ContactRequest::class, Syntax.PROTO_3, OPERATOR_NONE) {
          override fun fromValue(`value`: Int): ContactRequest? = entries.firstOrNull { it.value == `value` }
        }
  }
}
